package reminders.scheduling

import com.melrelia.tabits.reminders.ui.notifications.ReminderNotificationService

/** Field injection of the reminders' service; the app's graph implements it. */
interface RemindersInjector {
    /**
     * Sets the service's injected fields. Call it before the service reads them.
     */
    fun injectReminderNotificationService(service: ReminderNotificationService)
}
