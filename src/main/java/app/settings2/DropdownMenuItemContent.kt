/*
 * Renders the label of one dropdown menu entry by choosing a string resource from the item's
 * position. The label is drawn in the theme's onSurface color and subtitle1 style inside the
 * caller's row.
 */
package app.settings2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class DropdownMenuItemContent(private val itemIndex: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Positions 0 to 7 each have their own resource, and any other position falls back to the
        // label used for 0.
        val labelRes = when (itemIndex) {
            0 -> 2131886282
            1 -> 2131886175
            2 -> 2131886166
            3 -> 2131886177
            4 -> 2131886178
            5 -> 2131886176
            6 -> 2131886165
            7 -> 2131886167
            else -> 2131886282
        }
        Text(
            stringResource(labelRes),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}
