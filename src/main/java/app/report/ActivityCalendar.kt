/*
 * Lays out one month of activity entries as a calendar grid. weekRows pads the date-sorted entries
 * into seven-cell rows whose first column is the chosen first day of the week. weekdayLabels
 * supplies headers in the same column order, and stateColor maps each entry's state to its circle
 * colour. ActivityCalendar combines the three into a header row plus one row per week, while
 * StateCounts shows the three counts tinted with the matching colours.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.habit.model.ActivityEntry
import app.habit.model.ActivityState
import com.melrelia.tabits.R
import androidx.compose.ui.res.stringResource
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The days of one month in week rows that start on [firstDayOfWeek] (Calendar.SUNDAY..SATURDAY);
 * null fills the places before the first and after the last day.
 */
fun weekRows(days: List<ActivityEntry>, firstDayOfWeek: Int): List<List<ActivityEntry?>> {
    // Sorting makes the first entry the earliest date. Entries fill cells one after another, so a
    // missing date shifts the later days left instead of leaving a blank.
    val sorted = days.sortedBy { it.date }
    if (sorted.isEmpty()) return emptyList()
    val first = Calendar.getInstance().apply { time = sorted.first().date }
    // Counts the blank cells before the first day, adding 7 so the result stays in 0..6: a month
    // starting on Wednesday (4) in a Monday-first week (2) gives (4 - 2 + 7) % 7 = 2 blanks, and
    // one starting on Sunday (1) gives 6.
    val lead = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
    val cells: List<ActivityEntry?> = List(lead) { null } + sorted
    // Only the last chunk can be short, and it is padded with nulls: 30 days after 2 blanks make
    // 32 cells, which is five rows with the last holding 4 entries and 3 nulls.
    return cells.chunked(7).map { it + List(7 - it.size) { null } }
}

/** Short weekday names in the order of a week starting on [firstDayOfWeek]. */
fun weekdayLabels(firstDayOfWeek: Int): List<String> {
    val names = DateFormatSymbols.getInstance().shortWeekdays
    // shortWeekdays is indexed by the Calendar day constants 1..7, with index 0 unused, so the
    // formula wraps back to 1. With Monday (2) first, position 0 reads index 2 and position 6
    // reads (1 + 6) % 7 + 1 = 1, Sunday.
    return List(7) { names[(firstDayOfWeek - 1 + it) % 7 + 1] }
}

fun stateColor(state: ActivityState): Color = when (state) {
    ActivityState.SUCCESS -> Color(0xFF43A047)
    ActivityState.NEUTRAL -> Color(0xFFFFB300)
    ActivityState.FAIL -> Color(0xFFE53935)
    // EMPTY keeps a faint circle, while UNBORN is fully transparent and so looks the same as the
    // null padding cells.
    ActivityState.EMPTY -> Color(0x33888888)
    ActivityState.UNBORN -> Color.Transparent
}

/** One month's days as a calendar, each day coloured by its state. */
@Composable
fun ActivityCalendar(days: List<ActivityEntry>, firstDayOfWeek: Int, modifier: Modifier = Modifier) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth()) {
            weekdayLabels(firstDayOfWeek).forEach {
                // Header labels and day cells each take weight(1f), one of seven equal shares of
                // the row, so each label sits above its column.
                Text(it, Modifier.weight(1f), style = MaterialTheme.typography.labelSmall)
            }
        }
        weekRows(days, firstDayOfWeek).forEach { week ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                week.forEach { entry ->
                    Box(
                        Modifier.weight(1f).aspectRatio(1f).padding(vertical = 2.dp)
                            .background(if (entry == null) Color.Transparent else stateColor(entry.state), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (entry != null) {
                            // The shown number is the entry's day of the month, read through a
                            // Calendar in the default time zone.
                            Text(Calendar.getInstance().apply { time = entry.date }.get(Calendar.DAY_OF_MONTH).toString(),
                                style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}

/** The number of days done, neutral and missed. */
@Composable
fun StateCounts(successCount: Int, neutralCount: Int, failCount: Int, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Each triple pairs a label resource, its count and the state whose colour tints the
        // number, in success, neutral, fail order.
        listOf(
            Triple(R.string.report_success, successCount, ActivityState.SUCCESS),
            Triple(R.string.report_neutral, neutralCount, ActivityState.NEUTRAL),
            Triple(R.string.report_fail, failCount, ActivityState.FAIL),
        ).forEach { (label, count, state) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(count.toString(), style = MaterialTheme.typography.headlineSmall, color = stateColor(state))
                Text(stringResource(label), style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
