/*
 * Checks reminder status through the app's restoration use case and restores reminders at once
 * only when valid ones are reported; otherwise it just logs. Any Exception thrown along the way is
 * logged and swallowed, so startup continues. run suspends and must be called from a coroutine.
 */
package app.core2

import com.melrelia.tabits.presentation.platform.TabataTimerApp
import timber.log.Timber

class ReminderRestorationInit(val app: TabataTimerApp) {
    suspend fun run() {
        try {
            val reminderRestorationUseCase = app.reminderRestorationUseCase

            // Check if restoration is needed
            val restorationCheck = reminderRestorationUseCase.checkRemindersStatus()
            if (restorationCheck.hasValidReminders) {
                Timber.d("Reminders need restoration: ${restorationCheck.validReminders} valid reminders found")
                reminderRestorationUseCase.restoreImmediately()
            } else {
                Timber.d("No reminders need restoration")
            }
        } catch (e: Exception) {
            // Log error but don't crash the app
            Timber.e(e, "Failed to initialize reminders during app startup")
        }
    }
}
