package app.core2

import com.melrelia.tabits.presentation.platform.TabataTimerApp
import kotlinx.coroutines.CoroutineScope

/**
 * Any exception is caught and logged, so a failing restoration never aborts startup;
 * restoreReminders runs only when the check reports it is needed.
 */
suspend fun CoroutineScope.reminderRestorationInit(app: TabataTimerApp) {
    try {
        val reminderRestorationUseCase = app.reminderRestorationUseCase

        // Check if restoration is needed
        val restorationCheck = reminderRestorationUseCase.checkRestorationNeeded()
        if (restorationCheck.needsRestoration) {
            Cc.b_2.a.a("Reminders need restoration: ${restorationCheck.validReminderCount} valid reminders found")
            reminderRestorationUseCase.restoreReminders()
        } else {
            Cc.b_2.a.a("No reminders need restoration")
        }
    } catch (e: Exception) {
        // Log error but don't crash the app
        Cc.b_2.a.d(e, "Failed to initialize reminders during app startup")
    }
}
