package app.workout.onboarding

import app.auth.WorkoutInserter
import app.data.repository.ExerciseLocalAdapter
import app.data.repository.TrainingPlanRepository
import app.settings.SuspendBlockRunner
import lifecycle.h
import lifecycle.i0_2
import app.flow.T
import app.flow.b
import app.flow.n
import Rb.v_2
import Rb.w_2

/**
 * Holds onboarding state; the three repositories are only stored here, and nothing shown reads
 * them.
 */
class WorkoutOnboardingViewModel(
    val userRepository: WorkoutInserter,
    val trainingPlanRepository: TrainingPlanRepository,
    val exerciseTestResultRepository: ExerciseLocalAdapter,
) : i0_2() {
    /**
     * Mutable internal state; onboarding starts on EXERCISE_SELECTION with no selections, no reps,
     * not loading, not complete and no error.
     */
    val _uiState = b(
        WorkoutOnboardingViewModelState(
            selectedExercises = w_2,
            maxRepsPerExercise = v_2,
            goalRepsPerExercise = v_2,
            isLoading = false,
            isComplete = false,
            error = null,
            step = WorkoutOnboardingStep.EXERCISE_SELECTION
        )
    )

    // UI-facing state flow, seeded with a copy of the current internal state
    val uiState = n(
        SuspendBlockRunner(_uiState, 5),
        h(this),
        T.a,
        _uiState.value.let { value ->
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
