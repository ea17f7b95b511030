/*
 * Holds the session screen's state as one flat mutable SessionViewState. The coroutines write to
 * it directly, and readers see it only through a derived sealed state. The mapping checks in
 * order: an error message gives Error, then a session gives Content, and otherwise the state is
 * Loading. The isLoading flag plays no part in that choice. Construction marks loading and starts
 * the session load at once.
 */
package sessionui

import app.data.repository.ExerciseLocalAdapter
import app.data.repository.SessionRepository
import app.data.repository.TrainingPlanRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the active workout session screen.
 * Manages the state of the active workout session.
 */
class SessionViewModel(
    val trainingPlanRepository: TrainingPlanRepository,
    val completedWorkoutSessionRepository: SessionRepository,
    val exerciseTestResultRepository: ExerciseLocalAdapter
) : ViewModel() {

    /**
     * Starts with no session and no error, so the first mapped value is Loading.
     */
    val _uiState = MutableStateFlow(SessionViewState(null, emptyMap(), false, null, false, 0))

    /**
     * The mapping stays active for 5000 ms after the last collector leaves and starts from
     * Loading.
     */
    val uiState: StateFlow<SessionUiState> = _uiState
        .map { state ->
            when {
                // Checked before the session, so an error shows as Error even when a session is
                // already loaded.
                state.errorMessage != null -> Error(state.errorMessage)
                state.session != null -> Content(
                    state.session,
                    state.completedSets,
                    state.isSessionComplete,
                    state.currentRestSeconds
                )
                else -> Loading
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Loading)

    init {
        _uiState.update { it.copy(isLoading = true) }
        // The load runs in viewModelScope, so clearing the ViewModel cancels it.
        viewModelScope.launch(block = LoadSessionCoroutine(this))
    }
}
