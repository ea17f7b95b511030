/*
 * Handles one reminder when its alarm fires. It reads the reminder once from the database and
 * shows its notification, then either reschedules it or deactivates it. Any exception retries the
 * whole attempt, up to three attempts, with a growing pause between them. Once the loop ends, the
 * service is stopped.
 */
package reminders.scheduling

import com.melrelia.tabits.reminders.ui.notifications.ReminderNotificationService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class ReminderNotificationHandler(
    val service: ReminderNotificationService,
    val reminderId: String
) {
    
    /**
     * attempt counts only failed attempts. A missing or inactive reminder is marked as success so
     * that it is not retried.
     */
    suspend fun handleReminder() {
        var attempt = 0
        val maxRetries = 3
        var success = false
        
        // The loop ends on the first success, or after the third failure through the break in the
        // catch block.
        while (attempt < maxRetries && !success) {
            try {
                val reminder = service.notificationHelper
                    .database
                    .observeReminder(reminderId)
                    .first()
                
                // Check if reminder still exists and is active
                if (reminder == null || !reminder.isActive) {
                    app.logging.LogTrees.tree.debug("Reminder $reminderId not found or inactive")
                    success = true
                    break
                }
                
                // Show the notification
                service.showNotification(reminder)
                
                // This shadows the constructor's reminderId with the id read from the stored
                // reminder.
                val reminderId = reminder.id
                
                // Handle scheduling
                if (reminder.isRepeating) {
                    // Reschedule for next occurrence
                    service.reminderRepository.scheduleReminder(reminder)
                    app.logging.LogTrees.tree.debug("Rescheduled repeating reminder $reminderId")
                } else {
                    // Deactivate non-repeating reminders
                    service.notificationHelper.deactivateReminder(reminderId)
                    app.logging.LogTrees.tree.debug("Deactivated non-repeating reminder ${reminder.id}")
                }
                
                // Reached only after both the notification and the scheduling step complete. A
                // failure after showing the notification repeats the whole attempt, including
                // showing it again.
                success = true
                
            } catch (e: Exception) {
                attempt++
                app.logging.LogTrees.tree.errorWithCause(e, "Failed to handle reminder notification for $reminderId (attempt $attempt/$maxRetries)")
                
                if (attempt < maxRetries) {
                    // Wait before retrying, one second more after each attempt
                    delay(1000L * attempt)
                } else {
                    app.logging.LogTrees.tree.error("Max retry attempts reached for reminder $reminderId")
                    break
                }
            }
        }
        
        // Stop the service once done
        service.stopSelf()
    }
}
