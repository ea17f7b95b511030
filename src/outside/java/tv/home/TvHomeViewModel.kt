package tv.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.workout2.ActionFlowSource
import app.workout2.WorkoutRepository
import app.workout2.BreathingTimerRepository
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class TvHomeViewModel(
    workoutRepository: WorkoutRepository,
    breathingTimerRepository: BreathingTimerRepository
) : ViewModel() {

    /**
     * Collection starts at once in viewModelScope and stays active for the ViewModel's lifetime;
     * until the first combined value arrives, it holds an empty list with loading = true.
     */
    val uiState: StateFlow<HomeTvScreenUiState> =
        CombinedFlow(
            SourceFlow(ActionFlowSource(2, null)),
            SequenceFlow(
                SequenceFlow(
                    ReminderFlow(
                        CoroutinesRoom.createFlow(
                            workoutRepository.localDataSource.workoutDao.database as WorkoutsDatabase_Impl,
                            false,
                            arrayOf("workouts"),
                            QueryCallable(
                                12,
                                workoutRepository.localDataSource.workoutDao,
                                RoomSQLiteQuery.acquire("SELECT * FROM workouts ORDER BY created DESC", 0)
                            )
                        ),
                        6
                    ),
                    TimerFlow(workoutRepository.localDataSource, null)
                ),
                HabitFlow(3, null, 1)
            ),
            TimerFlow(3, null, 0),
            2
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = HomeTvScreenUiState(
                timers = emptyList(),
                loading = true
            )
        )
}
