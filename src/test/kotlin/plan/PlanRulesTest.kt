/*
 * Tests the training plan rules at three levels. The pure weekTarget and buildPlan functions run
 * against a repository over the app's Room database. The onboarding canFinish rule is checked on
 * hand-built UI states. Two app flows cover deleting a saved plan through
 * WorkoutsSettingsViewModel and a user's path from the Workouts tab through onboarding to a
 * completed session. UI steps find Compose semantics nodes by text, wait for them in await by
 * idling the main looper, and call their click or set-text actions directly. tearDown closes and
 * clears the database singleton, so the UI test destroys its activities before that happens.
 */
package plan

import start.texts
import start.semanticsNodes
import start.clickTarget
import android.content.Context
import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core2.AppComponent
import app.data.repository.ExerciseLocalAdapter
import app.data.repository.SessionRepository
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import com.melrelia.tabits.workouts.ui.onboarding.WorkoutOnboardingActivity
import com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.workoutsettings.DeleteTrainingPlanJob
import ui.workoutsettings.WorkoutsSettingsViewModel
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
    /**
     * Built with the test instance, so it opens the database singleton that tearDown closes.
     */
    private val repository = TrainingPlanRepository(
        ExerciseRepository(TrainingPlanDao(ServiceFactory.getDatabase(context) as WorkoutsDatabase_Impl))
    )

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    @Test
    fun weekTargetsClimbInEqualStepsFromMaxRepsToTheGoal() {
        // The target climbs by (40 - 20) / 4 = 5 per week: weeks 1 to 4 give 25, 30, 35 and 40,
        // and week 5, past the plan's four weeks, stays at the goal of 40.
        assertEquals(listOf(25, 30, 35, 40, 40), (1..5).map { weekTarget(20, 40, 4, it) })
        // No goal, or one not above the max reps: the max reps stand.
        assertEquals(20, weekTarget(20, null, 4, 2))
        assertEquals(20, weekTarget(20, 20, 4, 2))
        // A goal below the max, such as 15, also falls back to the max rather than lowering the
        // target.
        assertEquals(20, weekTarget(20, 15, 4, 4))
    }

    @Test
    fun planWeekIsBuiltFromTheWeeksTargetReps() {
        val start = LocalDate.of(2026, 1, 5)
        // SQUAT's week-1 target is 30 + (50 - 30) / 4 = 35. BURPEE has a max but no goal, and the
        // strength map below holds only push-ups and squats.
        val plan = buildPlan(repository, mapOf("PUSH_UP" to 20, "SQUAT" to 30, "BURPEE" to 9), 4, mapOf("PUSH_UP" to 40, "SQUAT" to 50), startDate = start)
        assertEquals(1, plan.week)
        assertTrue(plan.isActive)
        // The five sessions fall on consecutive days from the start: three strength, one recovery,
        // one test.
        assertEquals((0L..4L).map { start.plusDays(it) }, plan.sessions.map { it.date })
        val types = listOf(SessionType.STRENGTH, SessionType.STRENGTH, SessionType.STRENGTH, SessionType.RECOVERY, SessionType.TEST)
        assertEquals(types, plan.sessions.map { it.type })
        // Week 1 of 4 targets 25 push-ups and 35 squats: strength 70 % in 7 sets, recovery 40 % in 3.
        val strength = plan.sessions[0].exercises.associate { it.exercise to it.sets.map { set -> set.reps to set.restSeconds } }
        // The expected 17 and 24 lie below 17.5 and 24.5, which are 70 % of 25 and 35, with 60
        // seconds of rest after each set.
        assertEquals(mapOf(Exercise.PUSH_UP to List(7) { 17 to 60 }, Exercise.SQUAT to List(7) { 24 to 60 }), strength)
        val recovery = plan.sessions[3].exercises.associate { it.exercise to it.sets.map { set -> set.reps } }
        // 40 % of 25 is 10 and 40 % of 35 is 14.
        assertEquals(mapOf(Exercise.PUSH_UP to List(3) { 10 }, Exercise.SQUAT to List(3) { 14 }), recovery)
        // The test session gives each exercise a single max-effort set.
        assertTrue(plan.sessions[4].exercises.all { it.sets.single().isMax })

        // The last week trains for the goal itself; without goals the max reps are the target.
        val lastWeek = buildPlan(repository, mapOf("PUSH_UP" to 20), 4, mapOf("PUSH_UP" to 40), week = 4, startDate = start)
        assertEquals(4, lastWeek.week)
        // Week 4's target is the goal of 40, and 70 % of 40 is 28.
        assertEquals(List(7) { 28 }, lastWeek.sessions[0].exercises.single().sets.map { it.reps })
        val noGoal = buildPlan(repository, mapOf("PUSH_UP" to 20), 4, startDate = start)
        // Without a goal the target is the max of 20, and the session becomes six sets of 12
        // rather than seven sets at 70 %.
        assertEquals(List(6) { 12 }, noGoal.sessions[0].exercises.single().sets.map { it.reps })
    }

    /**
     * A goals-step state with push-ups at max 20 and squats at max 30, so canFinish judges only
     * the given goals and the loading flag.
     */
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
        // A squat goal of 30 equals its max and is not above it, so finishing is refused. A goal
        // of 29, a missing goal and a loading state are refused as well.
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40, Exercise.SQUAT to 30))))
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40, Exercise.SQUAT to 29))))
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40))))
        assertFalse(canFinish(goalsStep(mapOf(Exercise.PUSH_UP to 40, Exercise.SQUAT to 50), isLoading = true)))
    }

    @Test
    fun deletingThePlanClearsItAndTheSettingsShowNoPlan() {
        // Takes the repositories from the app's own dependency graph, so the view model works on
        // the same data the app would.
        val graph = (context as TabataTimerApp).generatedComponent() as AppComponent
        val plans = graph.trainingPlanRepositoryProvider.get() as TrainingPlanRepository
        // getOrThrow fails the test right here if saving the plan fails.
        runBlocking { plans.saveActivePlan(buildPlan(plans, mapOf("PUSH_UP" to 20), 4, mapOf("PUSH_UP" to 40))).getOrThrow() }
        val settings = WorkoutsSettingsViewModel(plans, graph.sessionRepositoryProvider.get() as SessionRepository, graph.exerciseLocalAdapterProvider.get() as ExerciseLocalAdapter)
        // Waits until the view model has loaded the saved plan, so the deletion acts on a known
        // plan.
        await { settings.uiState.value.currentPlan }
        runBlocking { DeleteTrainingPlanJob(settings).run() }
        // Waits for loading to end as well as for the plan to be gone, since a null plan alone
        // could still be the state before loading.
        await { settings.uiState.value.takeIf { !it.isLoading && it.currentPlan == null } }
        // The repository must agree that the plan is deleted, not only the UI state.
        assertNull(runBlocking { plans.getActivePlan().getOrNull() })
        assertNull(settings.uiState.value.error)
    }

    // The job, as a user plays it on the Workouts tab (Labs workouts flag on).

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun fromTheWorkoutsTabThroughOnboardingAndOneSessionToACompletedSession() {
        // Turns on the workouts flag in the settings preferences before MainActivity is built and
        // reads it.
        context.getSharedPreferences("SETTINGS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("WORKOUTS_ENABLED_KEY", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        click(main.get(), "Workouts")
        click(main.get(), "Set up a plan")
        // The shadow only records the intent MainActivity starts, so the test builds the
        // onboarding activity from it.
        val onboardingController = Robolectric.buildActivity(WorkoutOnboardingActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val onboarding = onboardingController.get()
        listOf("Push-ups", "Squats", "Next").forEach { click(onboarding, it) }
        type(onboarding, "Push-ups max reps", "20")
        type(onboarding, "Squats max reps", "30")
        click(onboarding, "Next")
        type(onboarding, "Push-ups goal", "40")
        type(onboarding, "Squats goal", "30")
        // With the squat goal at 30, equal to its max, the Finish node has to be disabled; typing
        // 50 next enables it.
        assertTrue(SemanticsProperties.Disabled in clickable(onboarding, "Finish").config)
        type(onboarding, "Squats goal", "50")
        click(onboarding, "Finish")
        // await waits for a non-null value, so takeIf turns false into null and keeps waiting.
        await { onboarding.isFinishing.takeIf { it } }
        click(main.get(), "Start session")
        val sessionController = Robolectric.buildActivity(WorkoutSessionActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val session = sessionController.get()
        // Thirteen rounds of set and rest plus a final set make 14 sets, two exercises of seven
        // sets each. The last Set done is followed directly by Finish session.
        repeat(13) { click(session, "Set done"); click(session, "Skip rest") }
        click(session, "Set done")
        click(session, "Finish session")
        // Polls the completed-sessions table until it has a row, returning the first sessionId
        // with the row count.
        val completed = await {
            ServiceFactory.getDatabase(context).openHelper.readableDatabase.query("SELECT sessionId FROM completed_workout_sessions")
                .use { rows -> if (rows.moveToFirst()) rows.getString(0) to rows.count else null }
        }
        // Exactly one completed session is stored.
        assertEquals(1, completed.second)
        click(session, "Done")
        assertTrue(session.isFinishing)
        await { nodes(main.get()).firstOrNull { "Done for today. Well done!" in texts(it) } }
        // The screens close before the database does, so none of their flows outlive the test.
        listOf(sessionController, onboardingController, main).forEach { it.pause().stop().destroy() }
        // Runs the work that destroying the activities queued, before tearDown closes the
        // database.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the main looper before each try and returns the first non-null value. It throws once
     * 30 seconds pass.
     */
    private fun <T> await(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = semanticsNodes(activity.window.decorView)

    /** The first clickable node showing [label] (a heading may carry a tab's text). */
    private fun clickable(activity: Activity, label: String): SemanticsNode = await {
        // Takes the first node showing label for which clickTarget gives a node, so a matching
        // text with no clickable target is skipped.
        nodes(activity).filter { label in texts(it) }
            .firstNotNullOfOrNull { clickTarget(it) }
    }

    private fun click(activity: Activity, label: String) {
        // Also waits for the target to lose Disabled, so a button such as Finish is clicked only
        // once it is enabled.
        val node = await { clickable(activity, label).takeIf { SemanticsProperties.Disabled !in it.config } }
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(activity: Activity, label: String, text: String) {
        // A text field is recognised by its SetText action and by the label appearing in its own
        // texts or its children's.
        val field = await { nodes(activity).firstOrNull { SemanticsActions.SetText in it.config && (texts(it) + it.children.flatMap(::texts)).contains(label) } }
        // SetText replaces the field's whole content, so typing 50 after 30 overwrites the value
        // rather than appending to it.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
