package app.settings4

import android.content.SharedPreferences

/** The app's settings ("SETTINGS_SHARED_PREFERENCES"): vibration, volume, first day of week, labs flags. */
class PreferenceStore(val sharedPreferences: SharedPreferences) {

    /** The chosen first day of the week (Calendar.SUNDAY..SATURDAY); the locale's, stored, if none was chosen. */
    suspend fun getFirstDayOfWeek(): Int = FirstDayOfWeekLoader(this).load()
}
