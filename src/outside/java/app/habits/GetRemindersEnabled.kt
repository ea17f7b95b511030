package app.habits

import kotlinx.coroutines.CoroutineScope

class GetRemindersEnabled(
    private val viewModel: HabitSettingsViewModelContract
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val prefs = viewModel.repository.preferences
        // Defaults to false when the key was never written, using the same key as
        // SetRemindersEnabled.
        return prefs.getBoolean("REMINDERS_ENABLED_KEY", false)
    }
}
