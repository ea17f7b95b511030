package login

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

/** Google sign-in through LoginViewModel, Credential Manager (the local stand-in provider) and FirebaseAuth. */
@RunWith(AndroidJUnit4::class)
class SignInRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as TabataTimerApp
    private val auth = FirebaseAuth.getInstance()
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build())
        // No system credential service runs here, so Credential Manager turns to the manifest's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        registerProviderUnlessTheManifestDoes()
        auth.signOut()
        auth.signInAnonymously()
    }

    @After
    fun tearDown() {
        scope.cancel()
        LocalGoogleAccountProvider.userCancels = false
        // Later tests start from the app's state before sign-in: no Firebase user.
        auth.signOut()
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /** The manifest's provider service (meta-data CREDENTIAL_PROVIDER_KEY), as the app declares it. */
    private fun registerProviderUnlessTheManifestDoes() {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val key = "androidx.credentials.CREDENTIAL_PROVIDER_KEY"
        if (info.services.orEmpty().any { it.metaData?.getString(key) != null }) return
        val service = ServiceInfo().apply {
            packageName = app.packageName
            name = LocalProviderService::class.java.name
            applicationInfo = info.applicationInfo
            metaData = Bundle().apply { putString(key, LocalGoogleAccountProvider::class.java.name) }
        }
        info.services = (info.services.orEmpty().toList() + service).toTypedArray()
    }

    private fun signIn(): LoginViewModel {
        // The cancelled flow never reaches the habit sync.
        val viewModel = LoginViewModel(app.getString(R.string.default_web_client_id), object : HabitSyncManager {
            override suspend fun sync(): Result<Unit> = error("not reached")
        })
        scope.launch { viewModel.signIn(app) }
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.let { it.user == null && it.errorMessages.isEmpty() } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun aCancelledSignInStaysAnonymous() {
        LocalGoogleAccountProvider.userCancels = true
        val viewModel = signIn()
        assertEquals(listOf("Sign-in was canceled."), viewModel.uiState.value.errorMessages)
        assertEquals(null, viewModel.uiState.value.user)
        assertFalse(viewModel.uiState.value.loading)
        assertTrue(auth.currentUser!!.isAnonymous)
    }
}
