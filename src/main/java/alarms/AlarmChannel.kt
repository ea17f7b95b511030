package alarms

import com.melrelia.tabits.R

/**
 * The app's notification channels; [wireId] is the id the system knows the channel by.
 */
enum class AlarmChannel(val wireId: String, val nameResId: Int, val descriptionResId: Int) {
    /**
     * Keep each wire id fixed, since the system keeps a channel's user settings under its id.
     */
    TRACKER_REMINDER(
        "tracker_reminder_channel",
        R.string.channel_tracker_reminder_name,
        R.string.channel_tracker_reminder_description
    ),
    REMINDERS(
        "reminders_channel",
        R.string.channel_reminders_name,
        R.string.channel_reminders_description
    ),
}
