package app.settings4

import kotlinx.coroutines.CoroutineScope

/** Stores [firstDayOfWeek] (a Calendar day, SUNDAY = 1) as the chosen first day of the week. */
internal class FirstDayOfWeekFetch(
    private val settingsRepository: PreferenceStore,
    private val firstDayOfWeek: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // apply() writes to disk in the background; reads right after still see the new value.
        settingsRepository.sharedPreferences.edit().putInt("FIRST_DAY_OF_WEEK_KEY", firstDayOfWeek).apply()
    }
}
