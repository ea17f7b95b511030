package plan

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.repository.TrainingPlanRepository
import app.planning.buildPlan
import app.planning.weekTarget
import app.platform.ServiceFactory
import app.trainingplan.ExerciseRepository
import app.trainingplan.TrainingPlanDao
import app.workout.Exercise
import app.workout.SessionType
import app.workout.onboarding.WorkoutOnboardingStep
import app.workout.onboarding.WorkoutOnboardingUiState
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import screens.OnboardingScreens.canFinish
import java.time.LocalDate

/** Rules of the training plan: the plan builder's weeks and reps, and when onboarding may finish. */
@RunWith(AndroidJUnit4::class)
class PlanRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = TrainingPlanRepository(
        ExerciseRepository(TrainingPlanDao(ServiceFactory.getDatabase(context) as WorkoutsDatabase_Impl))
    )

    @Test
    fun weekTargetsClimbInEqualStepsFromMaxRepsToTheGoal() {
        assertEquals(listOf(25, 30, 35, 40, 40), (1..5).map { weekTarget(20, 40, 4, it) })
        // No goal, or one not above the max reps: the max reps stand.
        assertEquals(20, weekTarget(20, null, 4, 2))
        assertEquals(20, weekTarget(20, 20, 4, 2))
        assertEquals(20, weekTarget(20, 15, 4, 4))
    }

    @Test
    fun planWeekIsBuiltFromTheWeeksTargetReps() {
        val start = LocalDate.of(2026, 1, 5)
        val plan = buildPlan(repository, mapOf("PUSH_UP" to 20, "SQUAT" to 30, "BURPEE" to 9), 4, mapOf("PUSH_UP" to 40, "SQUAT" to 50), startDate = start)
        assertEquals(1, plan.week)
        assertTrue(plan.isActive)
        assertEquals((0L..4L).map { start.plusDays(it) }, plan.sessions.map { it.date })
        val types = listOf(SessionType.STRENGTH, SessionType.STRENGTH, SessionType.STRENGTH, SessionType.RECOVERY, SessionType.TEST)
        assertEquals(types, plan.sessions.map { it.type })
        // Week 1 of 4 targets 25 push-ups and 35 squats: strength 70 % in 7 sets, recovery 40 % in 3.
        val strength = plan.sessions[0].exercises.associate { it.exercise to it.sets.map { set -> set.reps to set.restSeconds } }
        assertEquals(mapOf(Exercise.PUSH_UP to List(7) { 17 to 60 }, Exercise.SQUAT to List(7) { 24 to 60 }), strength)
        val recovery = plan.sessions[3].exercises.associate { it.exercise to it.sets.map { set -> set.reps } }
        assertEquals(mapOf(Exercise.PUSH_UP to List(3) { 10 }, Exercise.SQUAT to List(3) { 14 }), recovery)
        assertTrue(plan.sessions[4].exercises.all { it.sets.single().isMax })

        // The last week trains for the goal itself; without goals the max reps are the target.
        val lastWeek = buildPlan(repository, mapOf("PUSH_UP" to 20), 4, mapOf("PUSH_UP" to 40), week = 4, startDate = start)
        assertEquals(4, lastWeek.week)
        assertEquals(List(7) { 28 }, lastWeek.sessions[0].exercises.single().sets.map { it.reps })
        val noGoal = buildPlan(repository, mapOf("PUSH_UP" to 20), 4, startDate = start)
        assertEquals(List(6) { 12 }, noGoal.sessions[0].exercises.single().sets.map { it.reps })
    }

    private fun goalsStep(goals: Map<Exercise, Int>, isLoading: Boolean = false) = WorkoutOnboardingUiState(
        selectedExercises = setOf(Exercise.PUSH_UP, Exercise.SQUAT),
        maxRepsPerExercise = mapOf(Exercise.PUSH_UP to 20, Exercise.SQUAT to 30),
        goalRepsPerExercise = goals,
        isLoading = isLoading,
        isComplete = false,
        error = null,
        step = WorkoutOnboardingStep.GOAL_REPS_INPUT,
    )

    @Test
    fun finishNeedsEveryGoalAboveItsMaxReps() {
        assertTrue(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40, Exercise.SQUAT to 50))))
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40, Exercise.SQUAT to 30))))
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40, Exercise.SQUAT to 29))))
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40))))
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40, Exercise.SQUAT to 50), isLoading = true)))
    }
}
