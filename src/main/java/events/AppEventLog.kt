package events

import android.content.Context
import java.util.Date

/** An app event and when it happened. */
data class LoggedEvent(val event: AppEvent, val date: Date)

/**
 * The dates of the app's events, newest first. The first open is the day the app was installed;
 * this version shows no ads, so there is no ad-opened event.
 */
class AppEventLog(private val context: Context) {
    fun getEvents(event: AppEvent): List<LoggedEvent> = when (event) {
        AppEvent.FIRST_OPEN -> {
            // Always one event: the install time, which app updates keep and a reinstall resets.
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            listOf(LoggedEvent(event, Date(installed)))
        }
        AppEvent.AD_OPENED -> emptyList()
    }
}
