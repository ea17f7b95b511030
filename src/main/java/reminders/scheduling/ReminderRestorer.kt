/*
 * Re-arms stored reminders with ReminderScheduler and reports how many of them can still fire.
 * restoreImmediately runs restoreReminders under a fixed log tag and swallows its errors.
 * restoreReminders reads the current reminder list once and keeps the active ones. It skips
 * one-time reminders whose time has passed and schedules the rest, handling each failure
 * separately so the loop goes on. checkRemindersStatus applies the same past-or-repeating test but
 * schedules nothing. The context parameter is not stored.
 */
package reminders.scheduling

import android.content.Context
import app.reminders.ReminderManager
import app.reminders.model.ReminderStatus
import kotlinx.coroutines.flow.first

class ReminderRestorer(
    val repository: ReminderManager,
    val scheduler: ReminderScheduler,
    context: Context
) {
    
    /**
     * An exception from reading the repository is logged and not rethrown, so callers cannot tell
     * a failed restore from a finished one.
     */
    suspend fun restoreImmediately() {
        try {
            app.logging.LogTrees.tree.debug("Starting immediate reminder restoration")
            restoreReminders("immediate")
        } catch (e: Exception) {
            app.logging.LogTrees.tree.errorWithCause(e, "Failed to restore reminders immediately")
        }
    }
    
    /**
     * source only labels the log lines. first() takes a single snapshot of the reminder flow
     * rather than following later changes.
     */
    suspend fun restoreReminders(source: String) {
        val reminders = repository.getAllReminders().first()
        val activeReminders = reminders.filter { it.isActive }
        
        app.logging.LogTrees.tree.debug("[$source] Found ${activeReminders.size} active reminders to restore")
        
        var restoredCount = 0
        var skippedCount = 0
        
        for (reminder in activeReminders) {
            try {
                // Skip past non-repeating reminders
                if (reminder.scheduledTime.isBefore(java.time.LocalDateTime.now()) && !reminder.isRepeating) {
                    app.logging.LogTrees.tree.debug("[$source] Skipping past non-repeating reminder ${reminder.id}")
                    skippedCount++
                    continue
                }
                
                scheduler.scheduleReminder(reminder)
                restoredCount++
                app.logging.LogTrees.tree.debug("[$source] Restored reminder ${reminder.id} (${reminder.label ?: "No label"})")
                
            } catch (e: Exception) {
                // A reminder that throws is counted neither as restored nor as skipped, so the two
                // totals can add up to less than the active count.
                app.logging.LogTrees.tree.errorWithCause(e, "[$source] Failed to restore reminder ${reminder.id}")
            }
        }
        
        app.logging.LogTrees.tree.debug("[$source] Reminder restoration completed: $restoredCount restored, $skippedCount skipped")
    }
    
    /**
     * Counts the active reminders and how many of them can still be scheduled.
     * @return ReminderStatus containing status information
     */
    suspend fun checkRemindersStatus(): ReminderStatus {
        return try {
            val reminders = repository.getAllReminders().first()
            val activeReminders = reminders.filter { it.isActive }
            val now = java.time.LocalDateTime.now()
            // Here a one-time reminder due exactly now is not valid, while restoreReminders would
            // still pass it on. For example, 5 active reminders with 2 past one-time ones give
            // total 5 and valid 3.
            val validReminders = activeReminders.filter { 
                it.scheduledTime.isAfter(now) || it.isRepeating 
            }
            
            ReminderStatus(
                totalActiveReminders = activeReminders.size,
                validReminders = validReminders.size,
                hasValidReminders = validReminders.isNotEmpty()
            )
        } catch (e: Exception) {
            app.logging.LogTrees.tree.errorWithCause(e, "Failed to check reminders status")
            // A failure reports the same zero status as having no reminders at all.
            ReminderStatus(0, 0, false)
        }
    }
}
