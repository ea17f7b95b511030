/*
 * Reads the new-habits flag from the view model's shared preferences when invoked, yielding false
 * until a value has been stored.
 */
package app.habits

import kotlinx.coroutines.CoroutineScope

class GetNewHabitsEnabled(
    private val viewModel: HabitsSettingsViewModel
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val prefs = viewModel.settingsRepository.sharedPreferences
        return prefs.getBoolean("NEW_HABITS_ENABLED_KEY", false)
    }
}
