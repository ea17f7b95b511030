/*
 * Shows MovieStatus items in a lazy vertical grid with spanCount fixed columns. GridContentBuilder
 * produces the grid's content, and the caller-owned LazyGridState keeps the scroll position across
 * recompositions.
 */
package tv.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.habit.MovieStatus

class AnimatedGridContent(
    private val spanCount: Int,
    private val gridState: LazyGridState,
    private val itemContent: (MovieStatus) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, items: List<MovieStatus>) {
        val columns = GridCells.Fixed(count = spanCount)

        // The builder is rebuilt only when items, itemContent or spanCount change. Recompositions
        // with the same inputs therefore reuse the same content lambda instead of handing the grid
        // a new one.
        val contentBuilder = remember(items, itemContent, spanCount) {
            GridContentBuilder(
                items = items,
                itemContent = itemContent,
                columns = spanCount
            )
        }

        LazyVerticalGrid(
            columns = columns,
            modifier = Modifier,
            state = gridState,
            content = contentBuilder
        )
    }
}
