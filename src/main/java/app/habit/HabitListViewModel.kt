/*
 * Exposes the habits, each habit's logs for the past year and the screen state to the UI, and
 * handles toggling a habit's log for a day. The habit list feeds profileUpdates, which combines
 * one log flow per habit and, while doing so, updates the set of loading habit ids. A toggle
 * launches two separate coroutines: one changes the log, the other records a day status.
 */
package app.habit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit.model.Habit
import app.habit.model.HabitLog
import app.habit.sync.HabitRepository3
import app.habit.sync.HabitLogRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import habits.HabitRepositoryContract
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HabitListViewModel @Inject constructor(
    habitRepository: HabitRepositoryContract,
    val habitLogRepository: HabitLogRepository,
    val activityRepository: HabitRepository3,
) : ViewModel() {
    internal val today: LocalDate =
        LocalDate.now()

    /**
     * Adding one day back makes the range from oneYearAgo to today cover exactly one year when
     * both ends are counted.
     */
    internal val oneYearAgo: LocalDate =
        today.minusYears(1).plusDays(1)

    val userModel: StateFlow<List<Habit>> =
        habitRepository.getHabits().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    internal val _loadingHabitIds: MutableStateFlow<Set<String>> =
        MutableStateFlow(emptySet())

    val loadingHabitIds: StateFlow<Set<String>> =
        _loadingHabitIds.asStateFlow()

    /**
     * flatMapLatest drops the previous combined log flow whenever the habit list changes, and
     * collection waits for the first subscriber.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val profileUpdates: StateFlow<Map<String, List<HabitLog>>> =
        userModel.flatMapLatest { habits ->
            DispatchingSuspendLambda(this@HabitListViewModel).run(habits)
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    internal val uiState: MutableStateFlow<HabitListUiState> =
        MutableStateFlow(HabitListUiState())

    val state: StateFlow<HabitListUiState> =
        uiState.stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value)

    /**
     * The two launches run independently and in no fixed order, so the status is recorded whether
     * or not the log change succeeds.
     */
    fun toggleHabitLogDirectly(checked: Boolean, habit: Habit, date: LocalDate) {
        viewModelScope.launch {
            ToggleHabitLogAction(this@HabitListViewModel, habit, date, checked)()
        }
        viewModelScope.launch {
            RecordSyncOutcome(this@HabitListViewModel, checked)()
        }
    }
}
