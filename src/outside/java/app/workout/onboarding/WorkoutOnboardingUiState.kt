package app.workout.onboarding

/**
 * Read-only snapshot for the UI, copied field for field from WorkoutOnboardingViewModelState.
 */
data class WorkoutOnboardingUiState(
    val selectedExercises: Set<String>,
    val maxRepsPerExercise: Map<String, Int>,
    val goalRepsPerExercise: Map<String, Int>,
    val isLoading: Boolean,
    val isComplete: Boolean,
    val error: String?,
    val step: WorkoutOnboardingStep,
)
