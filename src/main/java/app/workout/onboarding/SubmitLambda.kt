package app.workout.onboarding

import app.planning.buildPlan
import app.user.UserProfile
import app.workout.ExerciseTestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.util.UUID

/**
 * Finishes onboarding from the [state] it was given: saves the profile (max reps and goals by
 * exercise name) and each max reps as a test result, archives any active plan, builds the first
 * week of a [PLAN_WEEKS]-week plan from the max reps and goals and saves it as the active plan.
 * Loading is shown meanwhile; success marks the onboarding complete, a failure sets its message.
 */
class SubmitLambda(
    val viewModel: WorkoutOnboardingViewModel,
    val state: WorkoutOnboardingViewModelState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shows loading and clears any earlier error before the first suspending save.
        viewModel.stateFlow.update { it.copy(isLoading = true, error = null) }
        try {
            val today = LocalDate.now()
            // Only selected exercises count, keyed by name. For example, {PUSH_UP=20, SQUAT=30}
            // with only PUSH_UP selected gives {"PUSH_UP"=20}.
            val maxReps = state.maxRepsPerExercise.filterKeys { it in state.selectedExercises }.mapKeys { it.key.name }
            val goals = state.goalRepsPerExercise.filterKeys { it in state.selectedExercises }.mapKeys { it.key.name }
            val store = viewModel.userRepository.store
            // Reuses the stored user's id. A random UUID is made only when no profile is stored.
            val userId = store.getUserProfile()?.userId ?: UUID.randomUUID().toString()
            val profile = UserProfile(userId, "", goals, maxReps, today)
            viewModel.userRepository.saveWorkout(profile)
            for ((exercise, reps) in state.maxRepsPerExercise) {
                if (exercise in state.selectedExercises) {
                    // getOrThrow turns a failed save into an exception. The catch below reports
                    // it, and the later steps are skipped.
                    viewModel.exerciseTestResultRepository.saveTestResult(ExerciseTestResult(today, exercise, reps)).getOrThrow()
                }
            }
            val repository = viewModel.trainingPlanRepository
            // Deactivates the current plan first. If that save fails, no new plan is built.
            repository.getActivePlan().getOrNull()?.let { repository.saveActivePlan(it.copy(isActive = false)).getOrThrow() }
            val plan = buildPlan(repository, maxReps, PLAN_WEEKS, goals, startDate = today)
            repository.saveActivePlan(plan).getOrThrow()
            viewModel.stateFlow.update { it.copy(isLoading = false, isComplete = true) }
        } catch (e: Exception) {
            // Saves made before the failure stay saved. A fallback message is used when the
            // exception has none.
            viewModel.stateFlow.update { it.copy(isLoading = false, error = e.message ?: "Failed to save your plan") }
        }
    }

    companion object {
        /** Weeks the plan takes from the max reps to the goals (as the today screen's plan). */
        const val PLAN_WEEKS = 4
    }
}
