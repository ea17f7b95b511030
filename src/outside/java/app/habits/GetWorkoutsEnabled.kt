package app.habits

import kotlinx.coroutines.CoroutineScope

class GetWorkoutsEnabled(
    private val viewModel: HabitSettingsViewModelContract
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val prefs = viewModel.repository.preferences
        // Defaults to false if unset; the key must match SetWorkoutsEnabled.
        return prefs.getBoolean("WORKOUTS_ENABLED_KEY", false)
    }
}
