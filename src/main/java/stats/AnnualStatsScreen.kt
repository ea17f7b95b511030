/*
 * Shows one year's statistics from the stats view model's state: a back button, a progress bar
 * while loading, the first error, the year, the counts by state, and then one calendar per month
 * that has activities. Activities are grouped by calendar month number, and the groups are drawn
 * in month order. Each group is titled with its month's name.
 */
package stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.report.ActivityCalendar
import app.report.StateCounts
import java.text.SimpleDateFormat
import java.util.Calendar

/** The settings route "annual_stats": the year's days counted by state, and each month's days. */
@Composable
fun AnnualStatsScreen(viewModel: StatsViewModel, navController: NavController) {
    // Collecting the state flow recomposes the screen on each new state, so every part below
    // follows the latest values.
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        if (state.isLoading) LinearProgressIndicator()
        // Only the first queued error message is shown; the others stay hidden until it leaves the
        // list.
        state.errorMessages.firstOrNull()?.let {
            Text(stringResource(it.textRes), color = MaterialTheme.colorScheme.error)
        }
        Text(state.selectedYear.toString(), style = MaterialTheme.typography.titleLarge)
        StateCounts(state.successCount, state.neutralCount, state.failCount, Modifier.padding(vertical = 16.dp))
        // One Calendar is reused for every activity: apply sets its time, then MONTH is read,
        // which counts from zero. For example, dates in March and January give keys 2 and 0, so
        // toSortedMap draws January first. Months of different years fall into the same group.
        val month = Calendar.getInstance()
        state.activitiesFeed.activities
            .groupBy { month.apply { time = it.date }.get(Calendar.MONTH) }
            .toSortedMap()
            .forEach { (_, days) ->
                Text(SimpleDateFormat("LLLL").format(days.first().date), Modifier.padding(top = 12.dp),
                    style = MaterialTheme.typography.titleSmall)
                // Each month's title comes from its first day's date, formatted as the stand-alone
                // month name in the default locale.
                ActivityCalendar(days, state.firstDayOfWeek)
            }
    }
}
