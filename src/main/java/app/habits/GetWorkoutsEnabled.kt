/*
 * Reads the workouts flag from the view model's shared preferences, returning false when no value
 * has been stored; the scope goes unused.
 */
package app.habits

import kotlinx.coroutines.CoroutineScope

class GetWorkoutsEnabled(
    private val viewModel: HabitsSettingsViewModel
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val prefs = viewModel.settingsRepository.sharedPreferences
        return prefs.getBoolean("WORKOUTS_ENABLED_KEY", false)
    }
}
