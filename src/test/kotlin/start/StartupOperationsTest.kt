/*
 * Runs StartupOperationsWorker directly, through a factory that hands it the test's
 * NotificationManager, after adding a channel the app doesn't define. The test then checks that
 * only the app's two channels are left and that the reminders channel has a description. doWork
 * runs on a background dispatcher while the test thread idles the main looper, because the
 * channels are made on the main thread.
 */
package start

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.notification.NotifierResources
import com.melrelia.tabits.presentation.platform.StartupOperationsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StartupOperationsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    @Test
    fun startupOperationsReplaceUnknownChannelsWithTheAppsChannels() {
        // A channel id outside the app's set; the worker is expected to remove it.
        manager.createNotificationChannel(NotificationChannel("old_channel", "Old", NotificationManager.IMPORTANCE_LOW))
        val worker = TestListenableWorkerBuilder<StartupOperationsWorker>(context)
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(c: Context, name: String, params: WorkerParameters): ListenableWorker =
                    StartupOperationsWorker(c, params, NotifierResources(manager, c.resources))
            })
            .build()
        val result = runBlocking {
            // doWork runs on Dispatchers.Default so that this blocking thread stays free to idle
            // the main looper, which it does until the work completes.
            val work = async(Dispatchers.Default) { worker.doWork() }
            // the channels are made on the main thread
            while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idle()
            work.await()
        }
        assertEquals(ListenableWorker.Result.success(), result)
        val ids = manager.notificationChannels.map { it.id }.toSet()
        // The set is exact, so "old_channel" must be gone.
        assertEquals(setOf("tracker_reminder_channel", "reminders_channel"), ids)
        assertTrue(manager.getNotificationChannel("reminders_channel").description.isNotEmpty())
    }
}
