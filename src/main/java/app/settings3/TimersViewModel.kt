/*
 * Holds the timers screen's mutable state and exposes a derived, read-only UI view of it.
 * `uiState` is the single source of truth, and `timersState` maps every change through
 * `toUiState`. Both `init` and `refresh` first set the loading flag, then start work in
 * `viewModelScope`, passing this view model to each launched object. That work is cancelled when
 * the view model is cleared.
 */
package app.settings3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit.model.ActivitiesFeed
import app.auth.FirebaseAccountManager
import app.common.LoadingState
import app.habit.sync.HabitLogRepository
import app.habit.sync.HabitRepository3
import parsing.ParserAdapter
import app.platform.ServiceFactory
import app.settings4.PreferenceStore
import app.workout2.BreathingTimerRepository
import app.workout2.WorkoutRepository
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TimersViewModel(
    internal val activityRepository: HabitRepository3,
    internal val habitLogRepository: HabitLogRepository,
    internal val workoutRepository: WorkoutRepository,
    internal val breathingTimerRepository: BreathingTimerRepository,
    internal val settingsRepository: PreferenceStore,
    internal val serviceFactory: ServiceFactory,
    internal val accountManager: FirebaseAccountManager,
    parserAdapter: ParserAdapter,
) : ViewModel() {

    /**
     * The starting state has no user, Sunday as the first day of the week, empty lists and no
     * loading, until `init` changes the loading field.
     */
    internal val uiState = MutableStateFlow(
        TimersViewModelState(
            user = null,
            firstDayOfWeek = Calendar.SUNDAY,
            workoutTimers = emptyList(),
            breathingTimers = emptyList(),
            activitiesFeed = ActivitiesFeed(emptyList()),
            icons = emptyList(),
            hasNewArticles = false,
            loading = LoadingState.NONE,
            errorMessages = emptyList(),
            showNewHabits = false,
            workoutsEnabled = false,
        )
    )

    /**
     * `Eagerly` with an `initialValue` taken from the current state means collectors always get a
     * value at once. Because `toUiState` reads the clock, the derived value is recomputed only
     * when `uiState` emits, not as time passes.
     */
    val timersState = uiState
        .map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiState.value.toUiState()
        )

    private val workoutChannel = Channel<Unit>(Channel.CONFLATED)
    private val breathingChannel = Channel<Unit>(Channel.CONFLATED)
    private val articleChannel = Channel<Unit>(Channel.CONFLATED)
    private val habitChannel = Channel<Unit>(Channel.CONFLATED)

    init {
        // Loading is set to `CONTENT` before the launch, so the first state collectors see already
        // marks the content as loading.
        uiState.update { it.copy(loading = LoadingState.CONTENT) }
        viewModelScope.launch { LoadTimersCoroutine(this@TimersViewModel) }
    }

    fun refresh() {
        // Only show the refresh indicator when content is not already being loaded
        uiState.update { it.copy(loading = if (it.loading != LoadingState.CONTENT) LoadingState.REFRESH else LoadingState.CONTENT) }
        // These two launches run concurrently, with no ordering between them.
        viewModelScope.launch { ScreenStateLoader(this@TimersViewModel) }
        viewModelScope.launch { RefreshHabitsCoroutine(this@TimersViewModel) }
    }
}
