package app.settings4

import java.util.Date

/**
 * The daily tracker notification's time, as the settings screen shows it: the date the tracker
 * reminder was last scheduled for (ScheduleReminderCoroutine stores it, ReminderScheduler clears
 * it with null), or null when the notification is off.
 */
fun PreferenceStore.getNotificationTime(): Date? {
    // -1 stands for no stored date; any negative value reads as null.
    val millis = sharedPreferences.getLong(REMINDER_DATE_KEY, -1L)
    return if (millis < 0) null else Date(millis)
}

/**
 * Stores [date] for getNotificationTime, or removes the key for null.
 */
fun PreferenceStore.updateReminderDate(date: Date?) {
    val editor = sharedPreferences.edit()
    if (date == null) editor.remove(REMINDER_DATE_KEY) else editor.putLong(REMINDER_DATE_KEY, date.time)
    // commit() writes before returning, on the calling thread.
    editor.commit()
}

private const val REMINDER_DATE_KEY = "TRACKER_REMINDER_DATE_KEY"
