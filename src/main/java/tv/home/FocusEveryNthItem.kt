package tv.home

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

// Applies a focus restriction to items in the first column of the grid.
class FocusEveryNthItem(
    private val index: Int,
    private val columns: Int
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        // Indices 0, columns, 2*columns… sit in the first column; with 4 columns these are 0, 4,
        // 8. Left focus from them is cancelled. columns must not be 0.
        if (index % columns == 0) {
            properties.left = FocusRequester.Cancel
        }
    }
}
