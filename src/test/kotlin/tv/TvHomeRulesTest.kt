/*
 * Robolectric tests that run the TV home screen against the application's real dependency graph
 * and Room database. The first two tests open the database and then poll until the work tagged
 * with the seed worker has finished, so the seeded workouts exist before a view model is built.
 * The third test starts from the TV launcher intent and follows the started activities from splash
 * to home grid to timer, then deletes through the dialog. In every test, await idles the main
 * looper between checks, so work posted to the main thread keeps running while the test thread
 * waits, and tearDown clears the database singleton between tests.
 */
package tv

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.FirebaseAccountManager
import app.databinding2.CardDetailBinding
import app.core2.AppComponent
import app.platform.ServiceFactory
import app.timer.TimerRepository
import app.workout2.BreathingTimerRepository
import app.workout2.WorkoutRepository
import com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import com.melrelia.tabits.presentation.splashscreen.tv.TvSplashScreenActivity
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import events.AppEventLog
import json.JsonParser
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowDialog
import parsing.ParserAdapter
import timer.WorkoutTimer
import tv.home2.TimerCombineCoroutine
import tv.home2.TvHomeViewModel
import tv.home2.tvHomeWorkoutCoroutine

/** The TV home's view model over the app's graph and Room database: loading the grid, and the delete dialog's delete. */
@RunWith(AndroidJUnit4::class)
class TvHomeRulesTest {
    /**
     * The cast only succeeds when the test application is TabataTimerApp; any other application
     * class throws ClassCastException here.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp
    /**
     * Both this and repository are getters, so each access asks the graph again rather than
     * reusing a stored value.
     */
    private val graph get() = app.generatedComponent() as AppComponent
    private val repository get() = graph.workoutRepositoryProvider.get() as WorkoutRepository

    @Before
    fun setUp() {
        // Installs the test WorkManager before each test, so the later getInstance calls return it
        // and the seed work can be looked up by tag.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        // Nulling the singleton after closing keeps the next test from getting the closed
        // instance.
        WorkoutsDatabase.instance = null
    }

    /**
     * Polls for up to 30_000 ms, idling the main looper and sleeping 10 ms each round; the final
     * assertTrue re-checks done, so a condition still false at the deadline fails the test.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Names are sorted so the assertions do not depend on the grid's order.
     */
    private fun names(vm: TvHomeViewModel) = vm.uiState.value.workoutTimers.map(WorkoutTimer::name).sorted()

    @Test
    fun deleteFromTheDialogRemovesTheWorkoutFromTheGridAndTheDatabase() {
        ServiceFactory.getDatabase(app).openHelper.writableDatabase
        // An empty list of work infos keeps the loop waiting, so seed work that never appears ends
        // in a timeout rather than a false pass.
        await {
            WorkManager.getInstance(app).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get()
                .let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        }
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // An install time of now makes the user count as installed today.
        installed.firstInstallTime = System.currentTimeMillis()
        val timers = TimerRepository(graph.accountManagerProvider.get() as FirebaseAccountManager, AppEventLog(app))
        val vm = TvHomeViewModel(repository, BreathingTimerRepository(), timers, ParserAdapter(JsonParser(), 5))
        // The combining coroutine is launched by hand in the view model's own scope, and the test
        // waits below for it to publish timers.
        vm.viewModelScope.launch(block = TimerCombineCoroutine(vm))
        await { vm.uiState.value.workoutTimers.isNotEmpty() }
        assertEquals(listOf("Boxing", "EMOM", "Tabata"), names(vm))
        assertEquals(listOf("4-7-8 Technique"), vm.uiState.value.breathingTimers.map { (it as app.breathing.state.BreathingTimer).name })
        // An anonymous user installed today: the account prompt waits until more than 3 days after the first open.
        assertFalse(vm.uiState.value.showAds)
        assertFalse(vm.uiState.value.isLoading)
        // Moves the install back 4 * 24 * 3600_000 = 345,600,000 ms, four days, which is past the
        // three-day wait, so the prompt check must now be true.
        installed.firstInstallTime = System.currentTimeMillis() - 4 * 24 * 3600_000L
        assertTrue(runBlocking { timers.shouldShowPrompt() })

        val tabata = vm.uiState.value.workoutTimers.single { it.name == "Tabata" }
        vm.viewModelScope.launch { tvHomeWorkoutCoroutine(vm, tabata) }
        await { "Tabata" !in names(vm) }
        assertEquals(listOf("Boxing", "EMOM"), names(vm))
        // The database is read as well, so the delete is checked both in the UI state and in
        // storage.
        assertEquals(listOf("Boxing", "EMOM"),
            runBlocking { repository.getWorkouts() }.getOrThrow().let { it as List<*> }.map { (it as WorkoutTimer).name }.sorted())
    }

    @Test
    fun composeHomeListsTheBreathingTimerTheSeededWorkoutsTheStopwatchAndTheCreateEntry() {
        ServiceFactory.getDatabase(app).openHelper.writableDatabase
        await {
            WorkManager.getInstance(app).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get()
                .let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        }
        // This is the other TvHomeViewModel, in tv.home, built from only the workout and breathing
        // repositories.
        val vm = tv.home.TvHomeViewModel(repository, graph.breathingTimerRepositoryProvider.get() as BreathingTimerRepository)
        // Requiring more than 3 timers waits past a partial list; the full list has six entries:
        // the breathing timer, three workouts, the stopwatch and the create entry.
        await { !vm.uiState.value.loading && vm.uiState.value.timers.size > 3 }
        val timers = vm.uiState.value.timers
        assertEquals("4-7-8 Technique", timers.first().name)
        assertEquals(listOf("Boxing", "EMOM", "Tabata"), timers.filterIsInstance<WorkoutTimer>().map { it.name }.sorted())
        assertEquals(listOf("StopwatchTimer", "New Timer"), timers.takeLast(2).map { it.name })
    }

    /**
     * Collects the text of every TextView under the view, depth first; views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The grid's card showing [name], laid out as on the screen. */
    private fun TvHomeActivity.card(name: String): View {
        // Measuring and laying out at an exact 1920 by 1080 makes the list create its child views
        // before they are searched.
        binding.listView.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        binding.listView.layout(0, 0, 1920, 1080)
        val list = binding.listView
        // single throws if no card, or more than one card, contains the name.
        return (0 until list.childCount).map(list::getChildAt).single { name in texts(it) }
    }

    private fun TvHomeActivity.names() = binding.listView.let { list -> (0 until list.childCount).flatMap { texts(list.getChildAt(it)) } }

    @Test
    fun tvLauncherOpensTheGridOfSeededWorkoutsWhoseCardsStartTheTimerAndDeleteThroughTheDialog() {
        // The LEANBACK_LAUNCHER category makes this the intent a TV launcher sends to the splash
        // screen.
        val splash = Robolectric.buildActivity(TvSplashScreenActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.LEANBACK_LAUNCHER")).setup().get()
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(TvHomeActivity::class.java.name, home.component!!.className)
        // The home activity is built from the exact intent the splash started.
        val tv = Robolectric.buildActivity(TvHomeActivity::class.java, home).setup().get()
        await { tv.card("Boxing").isShown }
        assertTrue(tv.names().containsAll(listOf("Workouts", "Tabata", "EMOM", "Boxing", "4-7-8 Technique", "Quick access")))
        // A workout card's binding is kept on its root, where data binding looks it up.
        assertTrue(tv.card("Boxing").getTag(androidx.databinding.library.R.id.dataBinding) is CardDetailBinding)

        tv.card("Tabata").performClick()
        val timer = shadowOf(tv).nextStartedActivity
        assertEquals(TimerActivity::class.java.name, timer.component!!.className)
        // A missing extra gives -1, so loadWorkout below would not return Tabata.
        val tabataId = timer.getIntExtra("workout_timer_id_key", -1)
        assertEquals("Tabata", runBlocking { repository.loadWorkout(tabataId) }.let { (it as Result<*>).getOrThrow() as WorkoutTimer }.name)

        // The card's second action: the delete dialog.
        tv.card("Tabata").performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first two texts in the dialog's view tree are expected to be the title and then the
        // message.
        assertEquals(listOf("Delete Tabata?", "The workout will be removed."), texts(dialog.window!!.decorView).take(2))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { "Tabata" !in tv.names() }
        assertEquals(listOf("Boxing", "EMOM"),
            runBlocking { repository.getWorkouts() }.getOrThrow().let { it as List<*> }.map { (it as WorkoutTimer).name }.sorted())
    }
}
