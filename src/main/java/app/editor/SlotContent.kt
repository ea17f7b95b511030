/*
 * Provides two shared slot bodies as three-argument composable lambdas. contentSlot hosts
 * snackbars from a SnackbarHostState. buttonSlot draws a padded subtitle text inside a RowScope.
 * Each one decodes its arguments by casting, reads the change bits, and skips when it can.
 */
package app.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.call

class SlotContent(private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    companion object {
        @JvmField
        val contentSlot = SlotContent(0)
        @JvmField
        val buttonSlot = SlotContent(1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val l = p1 as SnackbarHostState
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the caller passed no change bits for the state (bits 1 and 2 are zero),
                // they are computed here: 4 if the state changed, 2 if it did not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(l)) 4 else 2
                }
                // 18 means the state was unchanged (2) and the force bit is clear. Combined with
                // skipping, this keeps the previous SnackbarHost.
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { SnackbarHost(l) }
                }
            }

            else -> {
                val t0 = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The RowScope receiver is not used for layout. Only the change bits decide
                // whether to skip.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text gets 8dp of padding on the left and right and 6dp on the top and
                    // bottom, and it uses the theme's subtitle1 style.
                    val modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp)
                    composer.call { Text(
                        stringResource(2131886241),
                        modifier,
                        style = MaterialTheme.typography.subtitle1
                    ) }
                }
            }
        }
    }
}
