/*
 * Empty composable used as the grid's trailing item; it draws nothing.
 */
package tv.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal val PlaceholderItem: @Composable LazyGridItemScope.() -> Unit = { }
