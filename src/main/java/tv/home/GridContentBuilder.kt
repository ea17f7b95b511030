package tv.home

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.habit.MovieStatus

// Registers one grid item per timer, followed by a trailing empty item.
// Captures the columns count for focus handling and the click callback
// + items list to be rendered into the LazyVerticalGrid.
class GridContentBuilder(
    private val items: List<MovieStatus>,
    private val itemContent: (MovieStatus) -> Unit,
    private val columns: Int
) : (LazyGridScope) -> Unit {
    /**
     * Indices 0 until items.size map one to one onto the items; the extra empty cell comes after
     * them.
     */
    override operator fun invoke(lazyGrid: LazyGridScope) {
        val gridItem = GridItemContent(items, itemContent, columns)
        lazyGrid.items(
            count = items.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = { index -> gridItem(this, index) }
        )
        // Adds one more grid cell after the timers, so the grid has items.size + 1 cells.
        lazyGrid.item(content = PlaceholderItem)
    }
}
