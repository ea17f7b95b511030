/*
 * Draws one row of the about list: target and extra arrive untyped and are cast to the item list
 * and the click handler, and the row gets a click callback bound to its item.
 */
package tv.about

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.TvListItem
import app.modifiers.itemStyle

class TvAboutLambda(private val kind: Int, private val target: Any, private val extra: Any) {

    // Row for one entry of the about list
    @Composable
    fun item(index: Int) {
        // Only the List type is checked at runtime; a wrong element type fails when the item is
        // read.
        @Suppress("UNCHECKED_CAST")
        val items = target as List<TvAboutItem>
        @Suppress("UNCHECKED_CAST")
        val onAboutItemClick = extra as (TvAboutItem) -> Unit
        val item = items[index]
        val modifierC = Modifier.padding(horizontal = 16.dp).itemStyle().fillMaxWidth(1.0f)
        // Keyed on the handler and the item, so TvListItem keeps the same callback across
        // recompositions until either one changes.
        val function0Remember = remember(onAboutItemClick, item) {
            { onAboutItemClick(item) }
        }
        TvListItem(modifierC, item.title, function0Remember)
    }
}
