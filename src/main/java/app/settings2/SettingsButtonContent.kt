/*
 * Composable content chosen by kind. Kind 0 casts its argument to a SnackbarHostState and shows a
 * snackbar host for it. Every other kind ignores the argument and draws a padded subtitle1 text
 * label.
 */
package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class SettingsButtonContent(private val kind: Int) {
    @Composable
    operator fun invoke(argument: Any) {
        when (kind) {
            0 -> SnackbarHost(argument as SnackbarHostState)
            else -> Text(
                stringResource(2131886241),
                Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }

    /**
     * A shared instance for the snackbar case, exposed as a static field so Java callers can reach
     * it.
     */
    companion object {
        @JvmField
        val SNACKBAR_HOST = SettingsButtonContent(0)
    }
}
