/*
 * Holds the Workouts settings state in a mutable flow that the job classes in this package read
 * and update directly, and exposes it as a read-only UI state flow. Construction starts a load at
 * once. loadWorkouts raises the loading flag and then launches LoadWorkoutsDataJob in the view
 * model's scope, which later clears it.
 */
package ui.workoutsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ExerciseLocalAdapter
import app.data.repository.SessionRepository
import app.data.repository.TrainingPlanRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model managing Workouts Settings state and operations.
 */
class WorkoutsSettingsViewModel(
    val trainingPlanRepository: TrainingPlanRepository,
    val completedWorkoutSessionRepository: SessionRepository,
    val exerciseTestResultRepository: ExerciseLocalAdapter
) : ViewModel() {
    /**
     * Internal so the jobs can update it; starts empty, error-free and not loading.
     */
    internal val state = MutableStateFlow(
        WorkoutsSettingsViewModelState(
            currentPlan = null,
            completedSessions = emptyList(),
            testResults = emptyMap(),
            isLoading = false,
            error = null
        )
    )

    /**
     * Current UI state for the screen.
     */
    val uiState: StateFlow<WorkoutsSettingsUiState> =
        state.map {
            // Copies each field one to one. The initial value below applies the same mapping to
            // the current state, and eager sharing gives uiState a value before any collector
            // subscribes.
            WorkoutsSettingsUiState(
                currentPlan = it.currentPlan,
                completedSessions = it.completedSessions,
                testResults = it.testResults,
                isLoading = it.isLoading,
                error = it.error
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = WorkoutsSettingsUiState(
                currentPlan = state.value.currentPlan,
                completedSessions = state.value.completedSessions,
                testResults = state.value.testResults,
                isLoading = state.value.isLoading,
                error = state.value.error
            )
        )

    init {
        loadWorkouts()
    }

    fun loadWorkouts() {
        // Set synchronously before launching so the loading flag is visible at once; the job
        // resets it on both success and exception.
        state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            LoadWorkoutsDataJob(this@WorkoutsSettingsViewModel).run()
        }
    }
}
