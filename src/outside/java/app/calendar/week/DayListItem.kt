/*
 * Renders one habit card in a lazy list: the habit at index is paired with its logs and selection
 * state, and its callbacks are remembered per habit so that recomposition reuses them.
 */
package app.calendar.week

import actions.BoundHabitAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import cards.HabitCard
import app.habit.model.Habit
import app.habit.model.HabitLog
import java.time.DayOfWeek

class DayListItem(
    val days: List<Habit>,
    val eventsByDay: Map<String, List<HabitLog>>,
    val selectedDates: Set<String>,
    val startDay: DayOfWeek,
    val headerContent: Function3<*, *, *, *>,
    val onSelect: (Habit) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // Bits 0x6 hold the scope state (4 changed, 2 unchanged) and bits 0x30 the index state;
        // each is asked of the composer only when the caller left it unset.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skipping is allowed only when the bits masked with 0x93 equal 0x92; for example 0xA2
        // (index changed) masks to 0x82 and recomposes.
        if (composer.shouldExecute(parametersChanged = changed and 0x93 != 0x92, flags = changed and 1)) {
            val day = days[index]
            // A habit with no logs gets an empty list.
            val eventList = eventsByDay[day.id] ?: emptyList()
            val isSelectedDay = selectedDates.contains(day.id)
            val truncatedHeader = remember(headerContent, day) { BoundHabitAction(4, headerContent, day) }
            // Keyed on the callback and the habit, so the wrapper is rebuilt only when either
            // changes.
            val scheduleItem = remember(onSelect, day) { ClickHandler(0, onSelect, day) }

            HabitCard(null, day, startDay, eventList, isSelectedDay, truncatedHeader, scheduleItem)
        } else composer.skipToGroupEnd()
    }
}
