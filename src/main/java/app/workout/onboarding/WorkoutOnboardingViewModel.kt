/*
 * Keeps workout onboarding state in a mutable flow and publishes it to the UI as a read-only
 * StateFlow of UI state, copying each internal snapshot field by field. The UI flow is collected
 * eagerly in the view model's scope, so it tracks every internal update for the view model's
 * lifetime, not just while observed. Its initial value is the same copy of the starting state, so
 * readers never see it empty.
 */
package app.workout.onboarding

import app.auth.WorkoutInserter
import app.data.repository.ExerciseLocalAdapter
import app.data.repository.TrainingPlanRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class WorkoutOnboardingViewModel(
    val userRepository: WorkoutInserter,
    val trainingPlanRepository: TrainingPlanRepository,
    val exerciseTestResultRepository: ExerciseLocalAdapter,
) : ViewModel() {
    /**
     * Starts with nothing selected, no reps recorded, not loading, not complete, no error, at the
     * exercise selection step.
     */
    @JvmField val stateFlow = MutableStateFlow(
        WorkoutOnboardingViewModelState(
            selectedExercises = emptySet(),
            maxRepsPerExercise = emptyMap(),
            goalRepsPerExercise = emptyMap(),
            isLoading = false,
            isComplete = false,
            error = null,
            step = WorkoutOnboardingStep.EXERCISE_SELECTION
        )
    )

    // UI-facing state flow, seeded with a copy of the current internal state
    val uiState = stateFlow.map { it.toUiState() }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        stateFlow.value.let { value ->
            WorkoutOnboardingUiState(
                selectedExercises = value.selectedExercises,
                maxRepsPerExercise = value.maxRepsPerExercise,
                goalRepsPerExercise = value.goalRepsPerExercise,
                isLoading = value.isLoading,
                isComplete = value.isComplete,
                error = value.error,
                step = value.step
            )
        }
    )
}

/**
 * Copies all seven fields unchanged; both state classes declare the same fields with the same
 * types.
 */
private fun WorkoutOnboardingViewModelState.toUiState() = WorkoutOnboardingUiState(
    selectedExercises = selectedExercises,
    maxRepsPerExercise = maxRepsPerExercise,
    goalRepsPerExercise = goalRepsPerExercise,
    isLoading = isLoading,
    isComplete = isComplete,
    error = error,
    step = step
)
