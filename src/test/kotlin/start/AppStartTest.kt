/*
 * Checks what the app's start does, by letting WorkManager run every request it enqueued and then
 * reading the results back: the notification channels, the rows in the habits table, and the
 * alarms in the shadow AlarmManager. The requests get their network through WorkManager's shared
 * network callback, which the test feeds a connected network on each round of waiting. A reminder
 * is stored before the start's work runs, so restoring it shows up as exactly one alarm. The
 * tear-down reports the network lost and clears the data store. A second test builds a worker
 * class the app doesn't map through the app's worker factory and checks its class.
 */
package start

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.alarm.task.DbReminder
import app.alarm.task.ReminderDao
import app.platform.ServiceFactory
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import datastore.genericDataStore
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    /**
     * The cast gives access to workManagerConfiguration, whose worker factory the last test uses.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp

    // WorkManager's network callback is one for the process (a WorkManager of a test before may
    // have registered it); the habit requests wait for the network that comes to it
    private val network = ShadowNetwork.newInstance(1)
    /**
     * A static field read by reflection yields the one callback instance, and the test reports its
     * shadow network (id 1) to it.
     */
    private val callback = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")
        .getField("INSTANCE").apply { isAccessible = true }.get(null) as ConnectivityManager.NetworkCallback

    @After
    fun tearDown() {
        // Without this, a later test's requests could still count this network as connected.
        callback.onLost(network)
        // Clears every stored preference, so the next test starts with an empty data store.
        runBlocking { app.genericDataStore.edit { it.clear() } }
    }

    /** Idles the main thread until the requests the start enqueued have finished and [done] holds. */
    private fun awaitStart(done: () -> Boolean): Map<String, WorkInfo.State> {
        // The capabilities handed to the callback as those of the test network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
        ).forEach { shadowOf(capabilities).addCapability(it) }
        // Passing every state returns enqueued, running and finished requests alike.
        val query = WorkQuery.fromStates(*WorkInfo.State.values())
        var infos = emptyList<WorkInfo>()
        // At most 500 rounds of idling plus a 20 ms sleep; if time runs out, the infos of the last
        // round are returned, whatever their state.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            // These are reported again in every round, not once, so a request enqueued after an
            // earlier round still gets the network.
            callback.onCapabilitiesChanged(network, capabilities)
            callback.onBlockedStatusChanged(network, false)
            infos = WorkManager.getInstance(app).getWorkInfos(query).get()
            // Waiting stops only when every request has finished (succeeded, failed or cancelled)
            // and the caller's condition also holds.
            if (infos.all { it.state.isFinished } && done()) break
            Thread.sleep(20)
        }
        // Each request is keyed by the part after the last dot of its first tag that contains a
        // dot, e.g. "x.y.HabitSyncWorker" becomes "HabitSyncWorker". When two requests share a
        // name, the one later in the list wins.
        return infos.associate { info -> info.tags.first { it.contains('.') }.substringAfterLast('.') to info.state }
    }

    @Test
    fun theStartMakesChannelsSeedsTheHabitOnceAndRestoresReminders() {
        // the migration flag that a test before may have left
        runBlocking { app.genericDataStore.edit { it.clear() } }
        // One timestamp serves as the base for the due time and the other two time fields.
        val now = LocalDateTime.now()
        runBlocking {
            // A reminder with id "stored", due a day from now, written to the database before the
            // start's work runs; the last assertion looks for this id.
            ReminderDao(ServiceFactory.getDatabase(app).reminderDao())
                .insertReminder(DbReminder("stored", "stored", now.plusDays(1), true, false, null, now, now, null, null, null, null))
        }

        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The wait also holds until at least one alarm is scheduled.
        val states = awaitStart { alarmManager.scheduledAlarms.isNotEmpty() }
        for (worker in listOf("StartupOperationsWorker", "HabitMigrationWorker", "HabitSyncWorker")) {
            assertEquals(worker, WorkInfo.State.SUCCEEDED, states[worker])
        }
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }.toSet()
        // Exactly these two channel ids, no more.
        assertEquals(setOf("tracker_reminder_channel", "reminders_channel"), channels)
        val habits = ServiceFactory.getDatabase(app).openHelper.readableDatabase
            .query("SELECT id FROM habits").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        // A single seed row, so the seeding ran once.
        assertEquals(listOf("exercise_habit_seed"), habits)
        // The reminder_id extra of each alarm's pending intent: only the stored reminder has an
        // alarm.
        assertEquals(listOf("stored"), alarmManager.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("reminder_id") })
    }

    @Test
    fun aWorkerNotInTheFactorysMapIsMadeByWorkManagerItself() {
        // The worker is built through the factory from the app's own configuration.
        val worker = TestListenableWorkerBuilder<PlainWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertEquals(PlainWorker::class.java, worker.javaClass)
    }
}

/**
 * A worker that succeeds at once and is known only to this test.
 */
class PlainWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork() = Result.success()
}
