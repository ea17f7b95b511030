/*
 * Shows the share message and sends the same text as plain text through the system share chooser.
 */
package share

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.AnalyticsLogger
import androidx.navigation.NavHostController
import com.melrelia.tabits.R
import settings.SettingsPageScaffold

/** The settings' share page: a line about the app and a button that opens the share sheet. */
object ShareScreens {
    @Composable
    fun ShareScreen(navController: NavHostController, analytics: AnalyticsLogger) {
        val context = LocalContext.current
        // Read once in composition, so the text shown and the text sent are the same string.
        val message = stringResource(R.string.share_message)
        // Back pops this page off the settings navigation stack.
        SettingsPageScaffold(stringResource(R.string.share), { navController.popBackStack() }) {
            Column(Modifier.padding(16.dp)) {
                Text(message)
                // The chooser has no title and asks for a target app on each tap. The send intent
                // carries the message as EXTRA_TEXT with type text/plain.
                Button(
                    onClick = {
                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
                        context.startActivity(Intent.createChooser(send, null))
                    },
                    modifier = Modifier.padding(top = 16.dp),
                ) { Text(stringResource(R.string.share)) }
            }
        }
    }
}
