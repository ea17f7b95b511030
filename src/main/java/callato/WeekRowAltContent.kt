package callato

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.habit.model.ActivityEntry
import java.util.Calendar
import java.util.Date

internal class WeekRowAltContent(
    val weekDays: List<Int>,
    val entriesByDay: LinkedHashMap<Int, List<ActivityEntry>>,
    val firstDayOfWeek: Int,
    val currentDayOfWeek: Int,
    val startDate: Date,
    val endDate: Date,
    val columnWidth: Float,
    val showTitle: Boolean
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        for (day in weekDays) {
            val entries = entriesByDay[day] ?: emptyList()
            // Entries are sorted before building the item, so mode 1 of WeekDayItem receives them
            // already ordered.
            val sortedEntries = entries.sortedWith(compareBy { it.date.time })
            val calendar = Calendar.getInstance()
            // first() throws on an empty list, so every weekday here needs at least one entry or
            // composition crashes.
            calendar.time = sortedEntries.first().date
            // Past-ness comes from the first sorted entry's date rather than from the day key
            // itself.
            val entryDay = calendar.get(Calendar.DAY_OF_WEEK)
            // A week starting on Sunday compares plainly; otherwise Sunday is the last day of the week.
            val isPast = if (firstDayOfWeek == Calendar.SUNDAY) {
                entryDay < currentDayOfWeek
            } else {
                // Same Sunday-last rule as WeekRowContent, but against a passed-in current day
                // instead of a live calendar.
                entryDay != Calendar.SUNDAY && (currentDayOfWeek == Calendar.SUNDAY || entryDay < currentDayOfWeek)
            }
            val dayItem = WeekDayItem(isPast, day, sortedEntries, startDate, endDate, columnWidth, showTitle)
            // A cast of the compiled lambda to the composable type fails its arity check at run time.
            scope.item { dayItem.invoke(this, currentComposer, 0) }
        }
    }
}
