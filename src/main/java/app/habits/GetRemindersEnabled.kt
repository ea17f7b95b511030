/*
 * Reads the reminders flag from the view model's shared preferences when invoked; the scope is
 * ignored and a missing key yields false.
 */
package app.habits

import kotlinx.coroutines.CoroutineScope

class GetRemindersEnabled(
    private val viewModel: HabitsSettingsViewModel
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val prefs = viewModel.settingsRepository.sharedPreferences
        return prefs.getBoolean("REMINDERS_ENABLED_KEY", false)
    }
}
