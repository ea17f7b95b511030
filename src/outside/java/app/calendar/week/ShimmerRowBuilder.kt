/*
 * Adds one shimmer column per map entry to a lazy list and passes ShimmerDayItem the date lists in
 * the map's insertion order.
 */
package app.calendar.week

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import java.time.LocalDate

class ShimmerRowBuilder(val eventsByDate: LinkedHashMap<*, List<LocalDate>>, val baseColor: Color, val today: LocalDate, val highlightColor: Color) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The count and the value list come from the same map, so each index matches one list.
        scope.items(
            count = eventsByDate.toList().size,
            contentType = { null },
            itemContent = composableLambdaInstance(-632812321, true, ShimmerDayItem(eventsByDate.values.toList(), baseColor, today, highlightColor))
        )
    }
}
