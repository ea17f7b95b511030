package app.workout.onboarding

/**
 * Internal mutable-state shape; it has the same fields as WorkoutOnboardingUiState and is mapped
 * field for field.
 */
data class WorkoutOnboardingViewModelState(
    val selectedExercises: Set<String>,
    val maxRepsPerExercise: Map<String, Int>,
    val goalRepsPerExercise: Map<String, Int>,
    val isLoading: Boolean,
    val isComplete: Boolean,
    val error: String?,
    val step: WorkoutOnboardingStep,
)
