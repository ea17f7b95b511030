/*
 * Internal onboarding state held by the view model's mutable flow; it matches the UI state field
 * for field and is mapped onto it.
 */
package app.workout.onboarding

import app.workout.Exercise

data class WorkoutOnboardingViewModelState(
    @JvmField val selectedExercises: Set<Exercise>,
    @JvmField val maxRepsPerExercise: Map<Exercise, Int>,
    @JvmField val goalRepsPerExercise: Map<Exercise, Int>,
    @JvmField val isLoading: Boolean,
    @JvmField val isComplete: Boolean,
    @JvmField val error: String?,
    @JvmField val step: WorkoutOnboardingStep,
)
