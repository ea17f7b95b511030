/*
 * Applies one exercise edit to the onboarding view model's stateFlow, chosen by kind: 0 selects or
 * deselects from a Boolean, 1 sets max reps and every other kind sets goal reps from an Int. Each
 * branch rebuilds the whole state with copy inside a compare-and-set loop. If the value changes
 * between the read and the write, the attempt is retried instead of overwriting that change.
 */
package app.exercise

import app.workout.Exercise
import app.workout.onboarding.WorkoutOnboardingViewModel
import app.workout.onboarding.WorkoutOnboardingViewModelState

class ExerciseUpdateLambda(
    val state: WorkoutOnboardingViewModel,
    val kind: Int,
) : Function2<Exercise, Any, Unit> {

    override fun invoke(exercise: Exercise, input: Any) {
        when (kind) {
            0 -> {
                val boolean = input as Boolean
                // Each attempt rereads the current value and rebuilds the copy from it. The loop
                // repeats until stateFlow.compareAndSet(value, newValue) returns true.
                do {
                    val stateFlow = state.stateFlow
                    val value = stateFlow.value as WorkoutOnboardingViewModelState
                    val newValue = if (boolean) {
                        value.copy(selectedExercises = value.selectedExercises + exercise)
                    } else {
                        // Deselecting also removes the exercise's max and goal rep entries, so no
                        // reps are left behind for an exercise that is not selected.
                        val list = value.selectedExercises - exercise
                        val map = value.maxRepsPerExercise - exercise
                        val map1 = value.goalRepsPerExercise - exercise
                        value.copy(selectedExercises = list, maxRepsPerExercise = map, goalRepsPerExercise = map1)
                    }
                } while (!stateFlow.compareAndSet(value, newValue))
            }
            1 -> {
                val int = input as Int
                do {
                    val stateFlow = state.stateFlow
                    val value = stateFlow.value as WorkoutOnboardingViewModelState
                    // Adding a pair replaces any earlier entry for this exercise. For example,
                    // setting 10 and then 12 leaves 12.
                    val newValue = value.copy(maxRepsPerExercise = value.maxRepsPerExercise + (exercise to int))
                } while (!stateFlow.compareAndSet(value, newValue))
            }
            else -> {
                // Reached by kind 2 and by every kind other than 0 and 1.
                val int = input as Int
                do {
                    val stateFlow = state.stateFlow
                    val value = stateFlow.value as WorkoutOnboardingViewModelState
                    val newValue = value.copy(goalRepsPerExercise = value.goalRepsPerExercise + (exercise to int))
                } while (!stateFlow.compareAndSet(value, newValue))
            }
        }
    }
}
