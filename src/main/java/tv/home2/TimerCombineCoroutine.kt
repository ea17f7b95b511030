/*
 * Loads workouts, breathing timers and the prompt flag at the same time as three async children of
 * the given scope, then writes all three into the view model's state in one update. A failed list
 * load falls back to an empty list, and isLoading is cleared only after every result has arrived.
 */
package tv.home2

import app.breathing.state.BreathingTimer
import timer.WorkoutTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class TimerCombineCoroutine(
    private val viewModel: TvHomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Launch 3 parallel coroutines
        val deferredFetchWorkouts: Deferred<Result<List<WorkoutTimer>>> =
            scope.async(block = TimerFetchCoroutine(viewModel))

        val deferredBreathingTimers: Deferred<Result<List<BreathingTimer>>> =
            scope.async(block = TimerLoadCoroutine(viewModel))

        val deferredShouldShowPrompt: Deferred<Boolean> =
            scope.async(block = TimerCollectCoroutine(viewModel))

        // Update state with results from all 3 coroutines
        viewModel.stateFlow.update { current ->
            val workouts: List<WorkoutTimer> = deferredFetchWorkouts.await().getOrDefault(emptyList())
            // Unlike the two lists, this flag has no Result fallback, so an exception from the
            // prompt check is rethrown here by await.
            val shouldShowPrompt: Boolean = deferredShouldShowPrompt.await()
            val breathingTimers: List<BreathingTimer> = deferredBreathingTimers.await().getOrDefault(emptyList())

            // errorMessages keep their current value
            val newState: TvHomeViewModelState =
                current.copy(
                    workoutTimers = workouts,
                    showAds = shouldShowPrompt,
                    breathingTimers = breathingTimers,
                    isLoading = false
                )

            // The returned state is stored only if current is still the flow's value; otherwise
            // update runs this lambda again, and the repeated awaits return the same completed
            // results.
            newState
        }
    }
}
