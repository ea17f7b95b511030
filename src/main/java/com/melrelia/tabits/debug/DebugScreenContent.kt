/*
 * Shows a plain debug page with the app's package name, its version name and code, and the current
 * user's id, name, email and creation date taken from the DebugViewModel's state. The text lines
 * are rebuilt on each composition from the collected state and the package manager. They are then
 * drawn in order in a padded column inside the app theme.
 */
package com.melrelia.tabits.debug

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import debugui.DebugViewModel

/** The debug screen: the app's package and version, and the account the app currently has. */
@Composable
fun DebugScreenContent(activity: ComponentActivity, viewModel: DebugViewModel = viewModel(activity)) {
    // Collection follows the lifecycle, so the state updates only while the screen is at least
    // started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
    val user = state.user
    val lines = listOf(
        "Package: ${activity.packageName}",
        "Version: ${packageInfo.versionName} (${PackageInfoCompat.getLongVersionCode(packageInfo)})",
        when {
            // The checks run in order: loading comes before a present user, and a user comes
            // before an error. So an error is hidden once a user is set.
            state.loading -> "User: loading"
            user != null -> "User: ${user.id}${if (user.isAnonymous) " (anonymous)" else ""}"
            state.error != null -> "User: error ${state.error}"
            else -> "User: none"
        },
        "Name: ${user?.name.orEmpty()}",
        "Email: ${user?.email.orEmpty()}",
        "Created: ${user?.data?.created ?: ""}",
    )
    AppTheme(false) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.safeDrawingPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Debug", style = MaterialTheme.typography.headlineSmall)
                lines.forEach { Text(it) }
            }
        }
    }
}
