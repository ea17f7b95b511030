package app.alarms

import com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsReceiver

/** Field injection of the tracker alarm's receiver; the app's graph implements it. */
interface AlarmInjector {
    /**
     * The system builds receivers itself, so their fields are set here after creation.
     */
    fun injectLocalNotificationsReceiver(receiver: LocalNotificationsReceiver)
}
