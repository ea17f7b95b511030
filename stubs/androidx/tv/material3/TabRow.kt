// Stand-in for androidx.tv:tv-material's TabRow, TabRowScope and Tab (not served by the registry),
// on Compose foundation: the tabs in a row with a separator between them, the indicator drawn
// behind them from the tabs' measured positions, and a tab that reports focus and clicks.
package androidx.tv.material3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.dp

interface TabRowScope {
    /** Whether focus is on one of the row's tabs. */
    val hasFocus: Boolean
}

/** selectedTabIndex is the tab the caller's indicator marks; the row itself places all tabs alike. */
@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    separator: @Composable () -> Unit = {},
    indicator: @Composable (tabPositions: List<DpRect>, doesTabRowHaveFocus: Boolean) -> Unit = { _, _ -> },
    content: @Composable TabRowScope.() -> Unit,
) {
    var hasFocus by remember { mutableStateOf(false) }
    val scope = object : TabRowScope {
        override val hasFocus: Boolean get() = hasFocus
    }
    SubcomposeLayout(modifier.onFocusChanged { hasFocus = it.hasFocus }.focusGroup()) { constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val tabs = subcompose("tabs") { scope.content() }.map { it.measure(loose) }
        val separators = (0 until tabs.size - 1).map { i -> subcompose("separator$i", separator).map { it.measure(loose) } }
        val height = tabs.maxOfOrNull { it.height } ?: 0
        val positions = ArrayList<DpRect>()
        val xs = ArrayList<Int>()
        var x = 0
        tabs.forEachIndexed { i, tab ->
            xs += x
            positions += DpRect(x.toDp(), 0.dp, (x + tab.width).toDp(), tab.height.toDp())
            x += tab.width + (separators.getOrNull(i)?.sumOf { it.width } ?: 0)
        }
        val indicators = subcompose("indicator") { indicator(positions, hasFocus) }.map { it.measure(Constraints.fixed(x, height)) }
        layout(x, height) {
            indicators.forEach { it.place(0, 0) }
            tabs.forEachIndexed { i, tab ->
                tab.place(xs[i], (height - tab.height) / 2)
                var sx = xs[i] + tab.width
                separators.getOrNull(i)?.forEach { it.place(sx, (height - it.height) / 2); sx += it.width }
            }
        }
    }
}

@Composable
fun TabRowScope.Tab(
    selected: Boolean,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .semantics { this.selected = selected }
            .onFocusChanged { if (it.isFocused) onFocus() }
            .clickable(role = Role.Tab, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
