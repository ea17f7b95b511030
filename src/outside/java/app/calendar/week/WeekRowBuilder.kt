/*
 * Adds one week column per map entry to a lazy list; WeekRowItem receives the date lists in
 * insertion order, together with the selection and color settings.
 */
package app.calendar.week

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import java.time.LocalDate

class WeekRowBuilder(val eventsByDate: LinkedHashMap<*, List<LocalDate>>, val selectedDates: Set<LocalDate>, val selectedColor: Color, val unselectedColor: Color, val today: LocalDate, val borderColor: Color) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The count equals the size of the value list, so each index selects exactly one list.
        scope.items(
            count = eventsByDate.values.toList().size,
            contentType = { null },
            itemContent = composableLambdaInstance(-632812321, true, WeekRowItem(eventsByDate.values.toList(), selectedDates, selectedColor, unselectedColor, today, borderColor))
        )
    }
}
