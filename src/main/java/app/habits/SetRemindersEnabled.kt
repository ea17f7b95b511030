/*
 * Writes the reminders flag given at construction with a synchronous commit, so the stored value
 * is in place before the view model's observeSettings runs.
 */
package app.habits

import kotlinx.coroutines.CoroutineScope

class SetRemindersEnabled(
    private val viewModel: HabitsSettingsViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val editor = viewModel.settingsRepository.sharedPreferences.edit()
        editor.putBoolean("REMINDERS_ENABLED_KEY", enabled)
        editor.commit()
        viewModel.observeSettings()
    }
}
