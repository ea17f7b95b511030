/*
 * Builds the TV home screen state from two sources: a one-time load of breathing timers and a Room
 * flow of workouts that re-emits whenever the workouts table changes. The stopwatch and create
 * entries are appended after both lists. The result is shared eagerly in viewModelScope as a
 * StateFlow that starts in a loading state.
 */
package tv.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.habit.MovieStatus
import app.workout2.WorkoutRepository
import app.workout2.BreathingTimerRepository
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class TvHomeViewModel(
    workoutRepository: WorkoutRepository,
    breathingTimerRepository: BreathingTimerRepository
) : ViewModel() {

    /**
     * combine emits only after both sources have emitted once. Until then collectors see the
     * initial value with loading set to true.
     */
    val uiState: StateFlow<HomeTvScreenUiState> =
        combine(
            flow { emit(breathingTimerRepository.listenToWorkouts().getOrDefault(emptyList())) },
            CoroutinesRoom.createFlow(
                workoutRepository.database.database.source as WorkoutsDatabase_Impl,
                false,
                arrayOf("workouts"),
                Callable { workoutRepository.database.database.getAllWorkouts() }
            ).map { rows -> rows.map { it.toWorkout() } }.catch {
                // An IllegalStateException (a row the mapping cannot read) notifies the safeguard.
                if (it is IllegalStateException) workoutRepository.database.safeguard.onDatabaseError()
                // After an error this flow emits a single empty list and completes, so later
                // changes to the table are no longer observed.
                emit(emptyList())
            }
        ) { breathing, workouts ->
            // The stopwatch follows the timers, and the create entry is always last.
            HomeTvScreenUiState(breathing + workouts + listOf(MovieStatusUnwatched(), MovieStatusWatched()), false)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = HomeTvScreenUiState(
                timers = emptyList(),
                loading = true
            )
        )
}
