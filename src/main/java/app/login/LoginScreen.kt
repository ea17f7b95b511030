@file:OptIn(ExperimentalMaterial3Api::class)

package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.task.UiCallback
import com.melrelia.tabits.R

/**
 * The login screen (the tree's `LoginScreen`/`LoginContent`, whose pieces are not in the build):
 * why to sign in, the Google sign-in button (the shared callback's kind 14 starts the flow), the
 * flow's error message; a signed-in (not anonymous) user ends the screen through [onLoginSuccess].
 */
@Composable
fun LoginScreen(viewModel: LoginViewModel, onLoginSuccess: () -> Unit, onBackPressed: () -> Unit) {
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val signedIn = state.user?.isAnonymous == false
    LaunchedEffect(signedIn) { if (signedIn) onLoginSuccess() }
    val onLoginClick = remember(viewModel, context) { UiCallback(14, viewModel, context) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.login_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.reminders_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.login_text), textAlign = TextAlign.Center)
            if (state.loading) {
                CircularProgressIndicator()
            } else {
                Button(onClick = onLoginClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.login_google))
                }
            }
            state.errorMessages.lastOrNull()?.let {
                Text(it, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            }
        }
    }
}
