package app.settings3

import app.common.LoadingState
import app.habit.model.ActivitiesFeed
import app.logging.LogTrees
import kotlinx.coroutines.flow.update

/** The first load of the Timers tab: the screen's data, then the week's day states. */
suspend fun LoadTimersCoroutine(viewModel: TimersViewModel) {
    // The screen's data loads first, so loading ends before the week row's day states are fetched.
    ScreenStateLoader(viewModel)
    RefreshHabitsCoroutine(viewModel)
}

/**
 * Loads the workouts, the breathing timers, the icons, the user, the first day of the week and
 * the Labs flags, and ends the loading state.
 */
suspend fun ScreenStateLoader(viewModel: TimersViewModel) = with(viewModel) {
    val prefs = settingsRepository.sharedPreferences
    val workouts = workoutRepository.getWorkouts()
    val breathing = breathingTimerRepository.listenToWorkouts()
    // A failed workout load is only logged; like a failed breathing load, it keeps the timers
    // already shown.
    workouts.exceptionOrNull()?.let { LogTrees.tree.logException(it as? Exception) }
    val user = accountManager.getUser().getOrNull()
    val firstDayOfWeek = settingsRepository.getFirstDayOfWeek()
    val icons = serviceFactory.loadIcons()
    // All fields land in one update; both Labs flags read false when never set.
    uiState.update {
        it.copy(
            user = user,
            firstDayOfWeek = firstDayOfWeek,
            workoutTimers = (workouts.getOrNull() as? List<*>)?.filterNotNull() ?: it.workoutTimers,
            breathingTimers = breathing.getOrDefault(it.breathingTimers),
            icons = icons,
            showNewHabits = prefs.getBoolean("NEW_HABITS_ENABLED_KEY", false),
            workoutsEnabled = prefs.getBoolean("WORKOUTS_ENABLED_KEY", false),
            loading = LoadingState.NONE,
        )
    }
}

/** Reloads the day states shown on the week row; a failure keeps the ones shown. */
suspend fun RefreshHabitsCoroutine(viewModel: TimersViewModel) = with(viewModel) {
    activityRepository.fetchDayStatuses().onSuccess { entries ->
        uiState.update { it.copy(activitiesFeed = ActivitiesFeed(entries)) }
    }
}
