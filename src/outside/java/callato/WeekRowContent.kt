/*
 * Fills a lazy list for one week: a header item first, then one item per entry of weekDays in
 * order. Each day item gets the shared sets map and a past flag worked out against today's
 * weekday. Both the header and the day items are wrapped as tracked composable lambdas under fixed
 * keys.
 */
package callato

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.workout.WorkoutSet
import java.util.Calendar
import java.util.Date

internal class WeekRowContent(
    val weekDays: List<Int>,
    val weekIndex: Int,
    val showTitle: Boolean,
    val firstDayOfWeek: Int,
    val today: Calendar,
    val setsByDay: LinkedHashMap<Int, List<WorkoutSet>>,
    val startDate: Date,
    val endDate: Date,
    val columnWidth: Float
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val header = WeekHeader(weekIndex, showTitle)
        scope.item(content = composableLambdaInstance(1273773528, true, header) as @Composable LazyItemScope.() -> Unit)
        for (day in weekDays) {
            // A week starting on Sunday compares plainly; otherwise Sunday is the last day of the week.
            val isPast = if (firstDayOfWeek == Calendar.SUNDAY) {
                day < today.get(Calendar.DAY_OF_WEEK)
            } else {
                // With Calendar values running from SUNDAY = 1 to SATURDAY = 7, take a week not
                // starting on Sunday with today Tuesday (3). Monday (2) is past, but Sunday (1) is
                // not, even though 1 < 3. If today is Sunday, every other day counts as past.
                day != Calendar.SUNDAY &&
                    (today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || day < today.get(Calendar.DAY_OF_WEEK))
            }
            val dayItem = WeekDayItem(setsByDay, day, isPast, startDate, endDate, columnWidth, showTitle)
            // Each day gets its own WeekDayItem, but all items share one lambda key. Their order
            // in the list follows weekDays.
            scope.item(content = composableLambdaInstance(678786416, true, dayItem) as @Composable LazyItemScope.() -> Unit)
        }
    }
}
