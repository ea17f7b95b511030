/*
 * Tests Google sign-in end to end under Robolectric. setUp prepares a test WorkManager, turns off
 * the system credential service, adds a credential provider service to the app's package info if
 * needed and starts each test with a fresh anonymous Firebase user. The settings test drives the
 * Compose screens through their semantics nodes: it clicks by visible text and idles the main
 * looper until each step lands, then checks the Firebase user and the synced habit. The cancel
 * test calls LoginViewModel directly and reads its uiState. tearDown resets the shared state: the
 * provider's cancel flag, the Firebase user and the database singleton.
 */
package login

import start.clickTarget
import start.semanticsLevels
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import habits.HabitSyncManager
import app.login.LoginViewModel
import com.google.firebase.auth.FirebaseAuth
import com.melrelia.tabits.R
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localcredentials.LocalGoogleAccountProvider
import localcredentials.LocalProviderService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.platform.ServiceFactory
import com.google.firebase.database.FirebaseDatabase
import com.melrelia.tabits.account.ui.LoginActivity
import com.melrelia.tabits.presentation.settings.SettingsActivity
import org.junit.Assert.assertNull
import org.robolectric.Robolectric

/** Google sign-in through LoginViewModel, Credential Manager (the local stand-in provider) and FirebaseAuth. */
@RunWith(AndroidJUnit4::class)
class SignInRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp
    /**
     * FirebaseAuth is one instance per process, so a signed-in user carries over to the next test
     * unless tearDown signs out.
     */
    private val auth = FirebaseAuth.getInstance()
    /**
     * Coroutines launched here run on the main dispatcher, which under Robolectric moves only when
     * the main looper is idled, so signIn has to pump the looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        // No system credential service runs here, so Credential Manager turns to the manifest's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        registerProviderUnlessTheManifestDoes()
        // Signing out first makes signInAnonymously create a fresh anonymous user, which the
        // cancel test expects to find unchanged.
        auth.signOut()
        auth.signInAnonymously()
    }

    @After
    fun tearDown() {
        // Stops any sign-in coroutine that signIn left running, so it cannot act during the next
        // test.
        scope.cancel()
        // userCancels is a static flag on the provider, so a cancel test would otherwise leak into
        // the next one.
        LocalGoogleAccountProvider.userCancels = false
        // Later tests start from the app's state before sign-in: no Firebase user.
        auth.signOut()
        // Closing and clearing the singleton makes the next test open a new database instead of
        // reusing a closed one.
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /** The manifest's provider service (meta-data CREDENTIAL_PROVIDER_KEY), as the app declares it. */
    private fun registerProviderUnlessTheManifestDoes() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val key = "androidx.credentials.CREDENTIAL_PROVIDER_KEY"
        // A service that already carries the provider key means the manifest declares one, and
        // adding another would duplicate it.
        if (info.services.orEmpty().any { it.metaData?.getString(key) != null }) return
        val service = ServiceInfo().apply {
            packageName = app.packageName
            name = LocalProviderService::class.java.name
            applicationInfo = info.applicationInfo
            metaData = Bundle().apply { putString(key, LocalGoogleAccountProvider::class.java.name) }
        }
        // services may be null, hence orEmpty, and the array is replaced because arrays cannot
        // grow in place.
        info.services = (info.services.orEmpty().toList() + service).toTypedArray()
    }

    private fun signIn(): LoginViewModel {
        // The cancelled flow never reaches the habit sync.
        val viewModel = LoginViewModel(app.getString(R.string.default_web_client_id), object : HabitSyncManager {
            // sync throws if it is ever called, so any test using this helper fails loudly if the
            // flow reaches the habit sync.
            override suspend fun sync(): Result<Unit> = error("not reached")
        })
        scope.launch { viewModel.signIn(app) }
        val deadline = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds until the view model reports a user or an error message. On
        // timeout it returns anyway and leaves the verdict to the caller's assertions.
        while (viewModel.uiState.value.let { it.user == null && it.errorMessages.isEmpty() } && System.currentTimeMillis() < deadline) {
            // Idling runs the main-dispatcher work that signIn queued, and the sleep gives work on
            // other threads time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // Unlike signIn's loop, this one throws once 30 seconds pass.
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // idleFor advances the looper clock by one 16 ms frame, so work scheduled for later
            // frames gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    /** Waits for the text [label] on [activity]'s screen and clicks it. */
    private fun click(activity: Activity, label: String) {
        var found: SemanticsNode? = null
        waitUntil {
            // Matches nodes at every semantics level whose Text list contains label exactly.
            found = semanticsLevels(activity.window.decorView).firstOrNull { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            found != null
        }
        // The OnClick of the node that clickTarget returns is invoked directly. A null node or a
        // missing action throws.
        clickTarget(found!!)!!.config[SemanticsActions.OnClick].action!!()
    }

    /** The job: the account screen's sign-in runs LoginActivity to a signed-in user whose habits are synced; sign-out returns to no user. */
    @Test
    fun signingInFromSettingsSyncsTheHabitsAndSigningOutLeavesTheAccount() {
        // the database as on a first start: created and seeded
        ServiceFactory.getDatabase(app).openHelper.writableDatabase
        // Waits until every job tagged with the seed worker's class name has finished, so the seed
        // habit exists before sign-in.
        val seed = { androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(
            "com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker").get() }
        waitUntil { seed().all { it.state.isFinished } }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        click(settings, "Sign in")
        // The shadow only records the started intent, so the test builds LoginActivity from that
        // intent itself.
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        click(login, "Sign in with Google")
        // The activity finishing signals that the sign-in flow has set its result.
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val user = auth.currentUser!!
        assertEquals(LocalGoogleAccountProvider.EMAIL, user.email)
        // Finding the seed habit's name under this uid in Firebase shows that the sync pushed the
        // local habit for the new user.
        assertEquals("Drink water", FirebaseDatabase.getInstance().getReference("users/${user.uid}/habits/exercise_habit_seed/name").get().result.value)

        // Robolectric does not pass results between activities built separately, so
        // LoginActivity's OK result is handed to settings by hand.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, null)
        click(settings, LocalGoogleAccountProvider.NAME)
        click(settings, "Sign out")
        // Waits for the settings screen to show Not signed in.
        waitUntil { semanticsLevels(settings.window.decorView).any { "Not signed in" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        assertNull(auth.currentUser)
    }

    @Test
    fun aCancelledSignInStaysAnonymous() {
        // Set before signIn so the provider reports a user cancel; tearDown clears it again.
        LocalGoogleAccountProvider.userCancels = true
        val viewModel = signIn()
        assertEquals(listOf("Sign-in was canceled."), viewModel.uiState.value.errorMessages)
        assertEquals(null, viewModel.uiState.value.user)
        assertFalse(viewModel.uiState.value.loading)
        // The anonymous user from setUp is still current, so the cancelled sign-in left the
        // account as it was.
        assertTrue(auth.currentUser!!.isAnonymous)
    }
}
