package app.settings4

import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FirstDayOfWeekLoader(private val settingsRepository: PreferenceStore) {

    suspend fun load(): Int {
        // The -1 default marks a missing key; valid Calendar days run from SUNDAY (1) to SATURDAY
        // (7).
        var firstDayOfWeek = settingsRepository.sharedPreferences.getInt("FIRST_DAY_OF_WEEK_KEY", -1)
        // No stored value yet: fall back to the locale default and persist it
        if (firstDayOfWeek < 1) {
            firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
            // The persisting work runs on the IO dispatcher, and load suspends until it ends.
            withContext(Dispatchers.IO,
                FirstDayOfWeekFetch(settingsRepository, firstDayOfWeek)
            )
        }
        return firstDayOfWeek
    }

}
