/*
 * Draws a full-width settings row with its icon, title and switch centred on one line; a tap on
 * the row or on the switch reports through the same onToggle callback.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A settings row: icon, title and a switch; a click on the row or the switch runs [onToggle]. */
@Composable
fun SettingsToggleRow(title: String, icon: ImageVector, checked: Boolean, onToggle: () -> Unit) {
    // The row holds no state of its own, so checked changes only when the caller flips it in
    // response to onToggle.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        // The weight gives the title the leftover width, which pushes the switch to the end of the
        // row.
        Text(title, modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
        Switch(checked = checked, onCheckedChange = { onToggle() })
    }
}
