/*
 * A callable bottom-sheet body that draws CreateUiState's icons in an adaptive grid and reports a
 * tapped icon through onSelect. The ring follows uiState's selection, so a new selection shows
 * only once a new state is passed in.
 */
package sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.call
import create.ui.CreateUiState

/**
 * Bottom-sheet content; kind 4 is the create screen's icon picker: a grid of the loaded icons, the
 * selected one ringed, a click hands the icon to [onSelect].
 */
class SheetContent(
    private val kind: Int,
    private val uiState: CreateUiState,
    private val onSelect: (Any?) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the changed flags masked by 0x11 read 16 and the composer may skip, the grid is not
        // drawn again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            // Adaptive(72.dp) fits as many columns of at least 72dp as the width allows. For
            // example, a 360dp sheet minus 16dp of padding leaves 344dp, which gives four columns.
            LazyVerticalGrid(GridCells.Adaptive(72.dp), Modifier.padding(8.dp)) {
                // Keys are the icon ids, so ids must be unique; a repeated key makes the lazy grid
                // throw.
                items(uiState.icons, key = { it.id }) { icon ->
                    val ring = if (icon == uiState.selectedIcon) MaterialTheme.colors.primary else Color.Transparent
                    // Each image is 56dp plus 8dp of padding per side, 72dp in all. Unselected
                    // icons get a transparent ring, so selection does not change their size.
                    Image(
                        painterResource(icon.iconRes),
                        stringResource(icon.labelRes),
                        Modifier.padding(8.dp).size(56.dp).clip(CircleShape).border(3.dp, ring, CircleShape)
                            .clickable { onSelect(icon) },
                    )
                }
            }
        }
    }
}
