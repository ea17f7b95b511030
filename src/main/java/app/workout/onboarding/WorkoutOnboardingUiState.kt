/*
 * Immutable snapshot of onboarding progress shown to the UI: chosen exercises, per-exercise max
 * and goal reps, loading and completion flags, error and step.
 */
package app.workout.onboarding

import app.workout.Exercise

data class WorkoutOnboardingUiState(
    @JvmField val selectedExercises: Set<Exercise>,
    @JvmField val maxRepsPerExercise: Map<Exercise, Int>,
    @JvmField val goalRepsPerExercise: Map<Exercise, Int>,
    @JvmField val isLoading: Boolean,
    @JvmField val isComplete: Boolean,
    @JvmField val error: String?,
    @JvmField val step: WorkoutOnboardingStep,
)
