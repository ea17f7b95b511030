package support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.AnalyticsLogger
import androidx.navigation.NavHostController
import app.settings.SettingsViewModel
import com.melrelia.tabits.R
import androidx.compose.ui.res.stringResource
import settings.SettingsPageScaffold

/** E-mail to the app's address and the settings' account page. */
object SupportUtils {
    /**
     * A mailto: URI with no address, so only mail apps match; the recipients go in as extras.
     */
    private fun emailIntent(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))

    /** True when no app on the device takes a mailto: message. */
    @JvmStatic
    fun isEmailUnavailable(context: Context): Boolean =
        emailIntent().resolveActivity(context.packageManager) == null

    /** True on a TV (the UI mode the system reports). */
    @JvmStatic
    fun isTelevision(context: android.content.Context): Boolean =
        (context.getSystemService(android.content.Context.UI_MODE_SERVICE) as android.app.UiModeManager).currentModeType ==
            android.content.res.Configuration.UI_MODE_TYPE_TELEVISION

    /** The addresses of a comma-separated list, trimmed, empty ones dropped. */
    @JvmStatic
    fun parseEmails(addresses: String): List<String> =
        addresses.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Opens the mail app on a message to [to] with [subject]; false when no app took it. */
    @JvmStatic
    fun sendEmail(activity: Activity, to: Array<String>, subject: String): Boolean {
        // Recipients must be an array: EXTRA_EMAIL takes a String[].
        val intent = emailIntent()
            .putExtra(Intent.EXTRA_EMAIL, to)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        // startActivity throws when no app takes the intent; that is reported as false rather than
        // crashing.
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** The signed-in account: name and e-mail, or that the user has not signed in. */
    @Composable
    fun AccountScreen(navController: NavHostController, analytics: AnalyticsLogger, viewModel: SettingsViewModel) {
        val state by viewModel.uiState.collectAsState()
        SettingsPageScaffold(stringResource(R.string.account), { navController.popBackStack() }) {
            Column(Modifier.padding(16.dp)) {
                // Copied to a local so the null check smart-casts it.
                val user = state.user
                // An anonymous account counts as not signed in and gets no sign-out button.
                if (user == null || user.isAnonymous) {
                    Text(stringResource(R.string.account_guest))
                } else {
                    Text(user.name)
                    Text(user.email)
                    // UiCallback type 0: logs USER_LOGOUT_CLICKED and signs out through the view model.
                    val onSignOut = remember(analytics, viewModel) { app.task.UiCallback(0, analytics, viewModel) }
                    // The callback is rebuilt only when analytics or viewModel change.
                    androidx.compose.material3.TextButton(onClick = onSignOut) { Text(stringResource(R.string.sign_out)) }
                }
            }
        }
    }
}
