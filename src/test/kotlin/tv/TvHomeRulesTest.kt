package tv

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.FirebaseAccountManager
import app.core2.AppComponent
import app.platform.ServiceFactory
import app.timer.TimerRepository
import app.workout2.BreathingTimerRepository
import app.workout2.WorkoutRepository
import com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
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
import org.robolectric.Shadows.shadowOf
import parsing.ParserAdapter
import timer.WorkoutTimer
import tv.home2.TimerCombineCoroutine
import tv.home2.TvHomeViewModel
import tv.home2.tvHomeWorkoutCoroutine

/** The TV home's view model over the app's graph and Room database: loading the grid, and the delete dialog's delete. */
@RunWith(AndroidJUnit4::class)
class TvHomeRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp
    private val graph get() = app.generatedComponent() as AppComponent
    private val repository get() = graph.workoutRepositoryProvider.get() as WorkoutRepository

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun names(vm: TvHomeViewModel) = vm.uiState.value.workoutTimers.map(WorkoutTimer::name).sorted()

    @Test
    fun deleteFromTheDialogRemovesTheWorkoutFromTheGridAndTheDatabase() {
        ServiceFactory.getDatabase(app).openHelper.writableDatabase
        await {
            WorkManager.getInstance(app).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get()
                .let { it.isNotEmpty() && it.all { w -> w.state.isFinished } }
        }
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        installed.firstInstallTime = System.currentTimeMillis()
        val timers = TimerRepository(graph.accountManagerProvider.get() as FirebaseAccountManager, AppEventLog(app))
        val vm = TvHomeViewModel(repository, BreathingTimerRepository(), timers, ParserAdapter(JsonParser(), 5))
        vm.viewModelScope.launch(block = TimerCombineCoroutine(vm))
        await { vm.uiState.value.workoutTimers.isNotEmpty() }
        assertEquals(listOf("Boxing", "EMOM", "Tabata"), names(vm))
        assertEquals(listOf("4-7-8 Technique"), vm.uiState.value.breathingTimers.map { (it as app.breathing.state.BreathingTimer).name })
        // An anonymous user installed today: the account prompt waits until more than 3 days after the first open.
        assertFalse(vm.uiState.value.showAds)
        assertFalse(vm.uiState.value.isLoading)
        installed.firstInstallTime = System.currentTimeMillis() - 4 * 24 * 3600_000L
        assertTrue(runBlocking { timers.shouldShowPrompt() })

        val tabata = vm.uiState.value.workoutTimers.single { it.name == "Tabata" }
        vm.viewModelScope.launch { tvHomeWorkoutCoroutine(vm, tabata) }
        await { "Tabata" !in names(vm) }
        assertEquals(listOf("Boxing", "EMOM"), names(vm))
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
        val vm = tv.home.TvHomeViewModel(repository, graph.breathingTimerRepositoryProvider.get() as BreathingTimerRepository)
        await { !vm.uiState.value.loading && vm.uiState.value.timers.size > 3 }
        val timers = vm.uiState.value.timers
        assertEquals("4-7-8 Technique", timers.first().name)
        assertEquals(listOf("Boxing", "EMOM", "Tabata"), timers.filterIsInstance<WorkoutTimer>().map { it.name }.sorted())
        assertEquals(listOf("StopwatchTimer", "New Timer"), timers.takeLast(2).map { it.name })
    }
}
