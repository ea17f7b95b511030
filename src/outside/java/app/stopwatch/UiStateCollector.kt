package app.stopwatch

import android.view.View
import app.breathing.state.BreathingTimer
import app.home.items.BreathingTechniqueItem
import app.home.items.WorkoutItem
import app.task.UiCallback
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import kotlinx.coroutines.flow.FlowCollector
import tv.home2.TvHomeClickAction
import tv.home2.TvHomeUiState

/**
 * Shows each emitted screen state on its screen; [kind] names the screen. 12: the TV home grid
 * (the shimmer while loading, then a card per workout and per breathing technique).
 */
class UiStateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            12 -> {
                val activity = target as TvHomeActivity
                val state = value as TvHomeUiState
                activity.binding.shimmerLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                val workouts = state.workoutTimers.map {
                    WorkoutItem(it, activity.spanCount, TvHomeClickAction(activity, it, 0), TvHomeClickAction(activity, it, 1))
                }
                val breathing = state.breathingTimers.map {
                    BreathingTechniqueItem(it as BreathingTimer, activity.spanCount, UiCallback(17, activity, null))
                }
                activity.workoutsSection.update(workouts + breathing)
            }
        }
    }
}
