/*
 * Tests when the account promo appears and how a new push token reaches the realtime database.
 * promoShows sets a fake install time and builds a TimerRepository from the app graph's account
 * manager. It then runs the suspend check off the main thread while onMainLooper keeps idling the
 * main looper, so task listeners delivered there can resume it. mainScreenStarts does the same
 * through MainActivity and returns the first activity it starts within five seconds. The
 * push-token test installs a synchronous WorkManager, feeds a token to the messaging service,
 * waits for the registration work and reads the token back. FirebaseAuth is signed out before and
 * after every test.
 */
package promo

import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.FirebaseAccountManager
import app.core2.AppComponent
import app.timer.TimerRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.FirebaseDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import com.melrelia.tabits.presentation.platform.cloudmessaging.MessagingServiceRegistrationWorker
import com.melrelia.tabits.presentation.platform.cloudmessaging.MyFirebaseMessagingService
import events.AppEventLog
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.promo.PromoActivity
import org.junit.Assert.assertNull

/** The account promo's rule (TimerRepository -> PromptConditions -> ShouldShowPromptCoroutine) and the push token's way to the database. */
@RunWith(AndroidJUnit4::class)
class AccountPromoAndPushTokenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val app = context as TabataTimerApp
    /**
     * The app's dependency graph supplies the account manager and the worker factory, so the tests
     * use the app's own wiring.
     */
    private val graph = app.generatedComponent() as AppComponent
    private val auth = FirebaseAuth.getInstance()

    // FirebaseAuth is one per process: the tests that follow start with no user, as the app does.
    @Before
    @After
    fun signOut() = auth.signOut()

    /**
     * Subtracts whole days from now; for example, 4 gives now minus 345,600,000 ms.
     */
    private fun daysAgo(days: Int) = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()))

    /** The promo rule as the TV home's TimerRepository runs it, the app installed (first opened) [days] ago. */
    private fun promoShows(firstOpenDaysAgo: Int): Boolean {
        // The install time is set before every check, so two calls in one test can move it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            daysAgo(firstOpenDaysAgo).time
        val timers = TimerRepository(graph.accountManagerProvider.get() as FirebaseAccountManager, AppEventLog(app))
        // shouldShowPrompt is a suspend call, so onMainLooper runs it and keeps the main looper
        // turning until it returns.
        return onMainLooper { timers.shouldShowPrompt() }
    }

    /** Runs [block] off the main thread while the main looper serves the Play tasks' listeners. */
    private fun <T> onMainLooper(block: suspend () -> T): T = runBlocking {
        // Dispatchers.Default keeps block off the main thread, so it can wait on listeners that
        // only run while this loop idles the main looper.
        val work = async(Dispatchers.Default) { block() }
        while (!work.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // await returns block's result, or rethrows its exception if it failed.
        work.await()
    }

    @Test
    fun promoShowsToAnAnonymousUserFourDaysAfterTheFirstOpen() {
        auth.signInAnonymously()
        assertTrue(promoShows(firstOpenDaysAgo = 4))
        // Four days shows the promo and three does not, so the cutoff lies between three and four
        // days after install.
        assertFalse(promoShows(firstOpenDaysAgo = 3))
    }

    @Test
    fun promoDoesNotShowToASignedInUser() {
        // The credential's token is three dot-separated parts, with these claims as the Base64
        // middle part.
        val claims = Base64.encodeToString("""{"sub":"42","name":"Ann"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val user = auth.signInWithCredential(GoogleAuthProvider.getCredential("h.$claims.s", null)).result.user!!
        // The user gets a created date five days back, with the install ten days back.
        FirebaseDatabase.getInstance().reference.child("users/${user.uid}/user_data/created").setValue(daysAgo(5).time)
        assertFalse(promoShows(firstOpenDaysAgo = 10))
    }

    /** The activity the main screen starts by itself within a few seconds, the app installed 4 days ago. */
    private fun mainScreenStarts(): Intent? {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = daysAgo(4).time
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A five-second limit rather than 30, because null is a valid answer here and the wait has
        // to end on its own.
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity consumes the recorded intent, so the first activity started is
            // the one returned.
            shadowOf(main).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun theMainScreenOpensThePromoForAnAnonymousUserOnly() {
        auth.signInAnonymously()
        val promo = mainScreenStarts()!!
        assertEquals(PromoActivity::class.java.name, promo.component!!.className)
        assertEquals("new_account", promo.getStringExtra("PROMO_TYPE_EXTRA_KEY"))

        val claims = Base64.encodeToString("""{"sub":"42","name":"Ann"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        // The Google sign-in replaces the anonymous user, and the next call builds a new
        // MainActivity that must start nothing.
        auth.signInWithCredential(GoogleAuthProvider.getCredential("h.$claims.s", null))
        assertNull(mainScreenStarts())
    }

    @Test
    fun newPushTokenIsSavedUnderTheUserInTheDatabase() {
        val config = Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setExecutor(SynchronousExecutor())
            .build()
        // SynchronousExecutor runs work as soon as it is enqueued, and the app's worker factory
        // creates the workers the way the app does.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, config)
        val uid = auth.signInAnonymously().result.user!!.uid

        // onNewToken is called directly, and the test then expects registration work tagged with
        // the worker's class name.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-1")

        val workManager = WorkManager.getInstance(context)
        // Polls off the main thread while the main looper is idled, so the worker's task listeners
        // can run.
        onMainLooper {
            while (workManager.getWorkInfosByTag(MessagingServiceRegistrationWorker::class.java.name).get()
                    .any { !it.state.isFinished }) Thread.sleep(20)
        }
        // single also requires that exactly one registration job exists.
        val info = workManager.getWorkInfosByTag(MessagingServiceRegistrationWorker::class.java.name).get().single()
        // The assertion message carries the actual state, so a failure shows what the job ended
        // in.
        assertTrue(info.state.name, info.state == androidx.work.WorkInfo.State.SUCCEEDED)
        val saved = FirebaseDatabase.getInstance().reference.child("users/$uid/user_data/cloud_messaging_token").get().result
        assertEquals("token-1", saved.value)
    }
}
