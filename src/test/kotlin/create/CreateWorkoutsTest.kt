/*
 * Exercises creating, listing and deleting workouts on the app's dependency graph and Room
 * database, at view-model level and through the screens. The view-model tests cover the TV
 * WorkoutActionViewModel save, ManageTimersViewModel listing and deleting, and the phone
 * CreateViewModel's field checks and save. The screen tests cover MainActivity handing off to
 * CreateActivity, and TvCreateActivity's error marking. Most tests first wait for the seed work,
 * which leaves three preset workouts. await and frames move the main looper in 16 ms steps with
 * short real sleeps, so main-thread coroutines and background database work both progress. Compose
 * screens are driven through semantics nodes found by their text or content description.
 */
package create

import start.semanticsTree
import start.semanticsNodes
import start.clickTarget
import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.core2.AppComponent
import app.editor.FieldUpdater
import app.platform.ServiceFactory
import app.suspend.ManageTimersViewModel
import app.suspend.deleteWorkout
import app.homeactions.HomeAction
import app.ui.actions.CreateWorkoutEvent
import app.ui.actions.ScreenActionHandler
import app.ui.actions.WorkoutActionViewModel
import app.workout2.WorkoutRepository
import com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker
import com.melrelia.tabits.presentation.create.CreateActivity
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import create.ui.CreateViewModel
import icons.Icon
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import timer.WorkoutTimer

/** Creating, listing and deleting workouts through the view models, on the app's graph and Room database. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class CreateWorkoutsTest {
    /**
     * The application is cast to TabataTimerApp so its generated component can be reached.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp
    private val graph get() = app.generatedComponent() as AppComponent
    /**
     * These are getters, so each use asks the graph again. The repository is cast to the concrete
     * WorkoutRepository.
     */
    private val repository get() = graph.workoutRepositoryProvider.get() as WorkoutRepository

    @Before
    fun setUp() {
        // The test WorkManager must exist before any database open enqueues seed work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        // the frame the paused choreographer still holds runs, so the next test's screens get theirs
        ShadowChoreographer.setPaused(false)
        // Once unpaused, 100 ms of looper time lets the held frame run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /** Runs the main thread (where view models resume) and its frames until [done] holds. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // The loop stops at the deadline without failing, so this final check is what fails the
        // test if the condition never held.
        assertTrue(done())
    }

    private fun seeded() {
        ServiceFactory.getDatabase(app).openHelper.writableDatabase
        // isNotEmpty keeps the wait from passing before the seed work has even been enqueued.
        await {
            WorkManager.getInstance(app).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get()
                .let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        }
    }

    /**
     * Sorting makes the comparison independent of list order. The cast assumes every listed timer
     * is a WorkoutTimer.
     */
    private fun names(vm: ManageTimersViewModel) = vm.uiState.value.timers.map { (it as WorkoutTimer).name }.sorted()

    @Test
    fun tvSaveCreatesTheWorkoutAndManageTimersListsAndDeletesIt() {
        seeded()
        val tv = WorkoutActionViewModel(repository)
        // A null id makes a new row. By the assertion further down, the numbers are ready 5, go
        // 30, rest 15 and sets 6.
        runBlocking { tv.save(WorkoutTimer(null, "Legs", "ic_workout_3", 5, 30, 15, 6)) }
        assertEquals(CreateWorkoutEvent.WorkoutCreated, tv.eventFlow.value)

        val manage = ManageTimersViewModel(repository, ServiceFactory(7))
        // Both conditions are needed: loading must be done and the list non-empty, otherwise an
        // early empty state would pass.
        await { !manage.uiState.value.isLoading && manage.uiState.value.timers.isNotEmpty() }
        // The three seeded workouts plus the new Legs.
        assertEquals(listOf("Boxing", "EMOM", "Legs", "Tabata"), names(manage))
        assertEquals(36, manage.uiState.value.icons.size)
        val legs = manage.uiState.value.timers.map { it as WorkoutTimer }.single { it.name == "Legs" }
        assertEquals(listOf(5L, 30L, 15L, 6L, "ic_workout_3"), listOf(legs.readyTime, legs.goTime, legs.restTime, legs.numberOfSets.toLong(), legs.iconId))

        // The delete is awaited here, but the list reloads later, hence the await that follows.
        runBlocking { manage.deleteWorkout(legs) }
        await { !manage.uiState.value.isLoading && "Legs" !in names(manage) }
        assertEquals(listOf("Boxing", "EMOM", "Tabata"), names(manage))
        assertEquals(emptyList<Any?>(), manage.uiState.value.errorMessages)
        // Reading the repository confirms the delete reached the database, not only the view
        // model's state.
        assertEquals(listOf("Boxing", "EMOM", "Tabata"),
            runBlocking { repository.getWorkouts() }.getOrThrow().let { it as List<*> }.map { (it as WorkoutTimer).name }.sorted())
    }

    @Test
    fun phoneFormLoadsTheIconCatalogAndChecksEachField() {
        // No seeded call here, since the form checks need only the icon catalogue, not the seeded
        // rows.
        val vm = CreateViewModel(ServiceFactory(7), repository, graph.analyticsProvider.get() as AnalyticsLogger)
        await { vm.uiState.value.icons.isNotEmpty() }
        val icons = vm.uiState.value.icons
        assertEquals((1..36).map { "ic_workout_$it" }, icons.map(Icon::id))
        // With no pick made, the first icon is the selected one.
        assertEquals(icons.first(), vm.uiState.value.selectedIcon)
        // Every icon has its own drawable.
        assertEquals(36, icons.map { it.iconRes }.toSet().size)
        // Each drawable's resource entry name equals its icon id, for example the id ic_workout_3
        // maps to a drawable named ic_workout_3.
        assertTrue(icons.all { app.resources.getResourceEntryName(it.iconRes) == it.id })

        assertFalse(vm.uiState.value.isValidForm) // no name yet
        // FieldUpdater's index picks the field: 0 name, 1 ready, 2 go, 3 rest, 4 sets. A name
        // alone makes the form valid, so the other defaults already pass the checks.
        FieldUpdater(vm, 0)("Legs")
        assertTrue(vm.uiState.value.isValidForm)
        // An empty value is accepted into the field but makes the form invalid. Non-numeric text,
        // by contrast, is rejected and the old value stays.
        FieldUpdater(vm, 2)("")       // empty go time
        assertEquals("", vm.uiState.value.goTime)
        assertFalse(vm.uiState.value.isValidForm)
        FieldUpdater(vm, 2)("30")
        FieldUpdater(vm, 2)("3x")     // not a number: keeps 30
        assertEquals("30", vm.uiState.value.goTime)
        FieldUpdater(vm, 3)("0")      // rest may be 0
        assertTrue(vm.uiState.value.isValidForm)
        FieldUpdater(vm, 1)("0")      // ready must be at least 1
        assertFalse(vm.uiState.value.isValidForm)
        FieldUpdater(vm, 1)("5")
        FieldUpdater(vm, 4)("1001")   // sets at most 1000
        assertFalse(vm.uiState.value.isValidForm)
        FieldUpdater(vm, 4)("6")
        assertTrue(vm.uiState.value.isValidForm)
    }

    @Test
    fun phoneSaveStoresTheTrimmedFormAndMarksItDone() {
        seeded()
        // A fresh view model, so the name starts empty for initName.
        val vm = CreateViewModel(ServiceFactory(7), repository, graph.analyticsProvider.get() as AnalyticsLogger)
        await { vm.uiState.value.icons.isNotEmpty() }
        vm.initName("Workout")
        vm.initName("Ignored")        // only seeds an empty name
        assertEquals("Workout", vm.uiState.value.name)
        // The padded name is stored trimmed, which is why the lookup below finds "Legs".
        FieldUpdater(vm, 0)("  Legs ")
        listOf(1 to "5", 2 to "30", 3 to "15", 4 to "6").forEach { (k, v) -> FieldUpdater(vm, k)(v) }
        // isDone is checked only after the suspend save has returned.
        runBlocking { vm.saveWorkout() }
        assertTrue(vm.uiState.value.isDone)
        val legs = runBlocking { repository.getWorkouts() }.getOrThrow().let { it as List<*> }.map { it as WorkoutTimer }.single { it.name == "Legs" }
        // No icon was chosen, so the default first icon is stored.
        assertEquals(listOf(5L, 30L, 15L, 6L, "ic_workout_1"), listOf(legs.readyTime, legs.goTime, legs.restTime, legs.numberOfSets.toLong(), legs.iconId))
    }

    /**
     * Ten 16 ms steps give about 160 ms of looper time, enough for recomposition after an action.
     */
    private fun frames() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(10)
    }

    // The screens' Compose nodes, as a user finds them: by their text or content description.
    private fun nodes(activity: Activity): List<SemanticsNode> = semanticsNodes(activity.window.decorView)

    /**
     * A node's labels are its text values followed by its content descriptions, so icons without
     * text can be found too.
     */
    private fun SemanticsNode.labels(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.labels() }

    private fun click(activity: Activity, label: String) {
        val node = nodes(activity).first { label in it.labels() }
        // The OnClick action runs on the node clickTarget returns for the labelled node, and
        // frames then lets the screen react.
        clickTarget(node)!!.config[SemanticsActions.OnClick].action!!()
        frames()
    }

    /** Types into the text field labelled [label]. */
    private fun type(activity: Activity, label: String, text: String) {
        // A field matches when it has a SetText action and its own node, or any node semanticsTree
        // returns for it, carries the label.
        nodes(activity).first { SemanticsActions.SetText in it.config && semanticsTree(it).any { n -> label in n.labels() } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        frames()
    }

    @Test
    fun createFromTheMainScreenSavesTheWorkoutAndTheTimersTabListsIt() {
        ShadowChoreographer.setPaused(true) // frames run as the clock moves (the save's spinner would spin the main thread)
        seeded()
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainScreen.get()
        await { "Tabata" in texts(main) }
        // This starts CreateActivity for a result. The shadow records the start without launching
        // anything.
        ScreenActionHandler(main, 16)(HomeAction.CreateWorkout) // the Timers tab's "New workout"
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(CreateActivity::class.java.name, started.intent.component!!.className)
        // The test builds the create screen itself from the recorded intent.
        val createScreen = Robolectric.buildActivity(CreateActivity::class.java, started.intent).setup()
        val create = createScreen.get()
        // Waits until the icons have loaded and the Save button is on screen, so typing and clicks
        // land on a ready form.
        await { create.viewModel.uiState.value.icons.isNotEmpty() && "Save" in texts(create) }
        listOf("Name" to "Legs", "Ready" to "5", "Go" to "30", "Rest" to "15", "Sets" to "6").forEach { (l, v) -> type(create, l, v) }
        click(create, "Workout icon 1") // opens the icon sheet
        click(create, "Workout icon 3")
        click(create, "Save")
        // The create screen finishes on its own after a successful save.
        await { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        val legs = runBlocking { repository.getWorkouts() }.getOrThrow().let { it as List<*> }.map { it as WorkoutTimer }.single { it.name == "Legs" }
        assertEquals(listOf(5L, 30L, 15L, 6L, "ic_workout_3"), listOf(legs.readyTime, legs.goTime, legs.restTime, legs.numberOfSets.toLong(), legs.iconId))
        // The create screen's result is handed to the main screen by hand, after which the main
        // screen lists Legs.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(create).resultIntent)
        await { "Legs" in texts(main) }
        // The card summary reads sets × go time, then rest: 6 × 30 s, 15 s rest.
        assertTrue(texts(main).contains("6 × 30 s, 15 s rest"))
        // Both activities are destroyed at the end so they do not outlive the test.
        createScreen.pause().stop().destroy()
        mainScreen.pause().stop().destroy()
    }

    @Test
    fun tvFormMarksEachBadFieldAndSavesNothing() {
        seeded()
        val tv = Robolectric.buildActivity(TvCreateActivity::class.java).setup().get()
        val form = tv.binding
        // name, ready 0, go empty, rest not a number, sets 0
        listOf(form.secondLayout to "Legs", form.thirdLayout to "0", form.firstLayout to "", form.fourthLayout to "x", form.fifthLayout to "0")
            .forEach { (field, text) -> field.editText!!.setText(text) }
        form.actionButton.performClick()
        frames()
        // Every invalid field gets its own error text at once, not only the first one found.
        assertEquals(listOf("Go time (1 or more seconds)", "Ready time (1 or more seconds)", "Rest time (seconds)", "Sets (1 or more)"),
            listOf(form.firstLayout, form.thirdLayout, form.fourthLayout, form.fifthLayout).map { it.error.toString() })
        assertEquals(null, form.secondLayout.error)
        assertFalse(tv.isFinishing)
        // Only the three seeded workouts remain, so a rejected form stores nothing.
        assertEquals(3, runBlocking { repository.getWorkouts() }.getOrThrow().let { it as List<*> }.size)
    }
}
