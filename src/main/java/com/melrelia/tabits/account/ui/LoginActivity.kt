package com.melrelia.tabits.account.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.ClearCacheAction
import app.auth.FirebaseAccountManager
import app.core2.AppComponent
import app.login.LoginScreen
import app.login.LoginViewModel
import app.theme.AppTheme
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Google sign-in (opened from the account screen and the sign-up promo): hosts the login screen
 * over [LoginViewModel]; once signed in, the account manager's cached user is dropped so the
 * account screen reads the signed-in one, and the screen closes.
 */
@AndroidEntryPoint
class LoginActivity : BaseActivity() {
    /**
     * Built by BaseActivity's Hilt view-model factory on first access.
     */
    private val viewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(false) {
                LoginScreen(viewModel, onLoginSuccess = ::onSignedIn, onBackPressed = ::finish)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onSignedIn() {
        // The cast throws unless the application's generated component is an AppComponent.
        val graph = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val accountManager = graph.accountManagerProvider.get() as FirebaseAccountManager
        // The cache is cleared asynchronously; the result is set and the screen closes without
        // waiting for it.
        lifecycleScope.launch(block = ClearCacheAction(accountManager, null) as suspend CoroutineScope.() -> Unit)
        // RESULT_OK tells the opening screen that sign-in succeeded.
        setResult(RESULT_OK)
        finish()
    }
}
