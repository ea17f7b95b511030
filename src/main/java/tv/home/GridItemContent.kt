/*
 * Draws one grid cell for a given index. It looks up that MovieStatus and wraps TimerCardContent
 * in a padded 16:9 TV Card. Focus is tracked in remembered state that TimerCardContent reads, and
 * a click calls itemContent with the item.
 */
package tv.home

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import app.habit.MovieStatus

// Per-item content for the LazyVerticalGrid emitted by
// GridContentBuilder. Renders a Card that tracks its focus state
// and fires itemContent on click.
class GridItemContent(
    private val items: List<MovieStatus>,
    private val itemContent: (MovieStatus) -> Unit,
    private val columns: Int
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        // The grid's item count is set from items.size, so the index stays within range.
        val timer = items[index]
        // Each item slot starts unfocused and is updated by focusChange.
        val isFocused = remember { mutableStateOf(false) }
        // Keyed on itemContent and timer, so after the list changes the click acts on the current
        // item.
        val clickAction = remember(itemContent, timer) { { itemContent(timer) } }
        val focusChange = remember { { state: FocusState -> isFocused.value = state.isFocused } }
        // Recreated only when index or columns change. With 4 columns, index 8 has its left move
        // cancelled and index 9 does not.
        val focusModifier = remember(index, columns) { FocusEveryNthItem(index, columns) }
        Card(
            onClick = clickAction,
            modifier = Modifier
                .padding(8.dp)
                .aspectRatio(1.77777778f)
                .onFocusChanged(focusChange)
                .focusProperties(focusModifier)
        ) {
            TimerCardContent(timer, isFocused)
        }
    }
}
