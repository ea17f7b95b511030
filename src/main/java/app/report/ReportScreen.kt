/*
 * Renders the report tab from the view model's UI state: either a centred spinner, or an error
 * line, the month title, the activity calendar and the success, neutral and fail counts. The state
 * is collected as Compose state, so each new value recomposes the screen.
 */
package app.report

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.LoadingState
import java.text.SimpleDateFormat

/** The Report tab's monthly report: this month's days by state, and the counts of each state. */
@Composable
fun ReportScreen(viewModel: ReportViewModel) {
    val state by viewModel.uiState.collectAsState()
    if (state.loading == LoadingState.CONTENT) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        // Returning here keeps the report itself out of composition while the spinner shows.
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Only the first queued error message is shown, even when the list holds more.
        state.errorMessages.firstOrNull()?.let {
            Text(stringResource(it.textRes), color = MaterialTheme.colorScheme.error)
        }
        // The LLLL pattern gives the stand-alone month name, followed by the four-digit year of
        // state.today, formatted in the default locale.
        Text(SimpleDateFormat("LLLL yyyy").format(state.today), style = MaterialTheme.typography.titleLarge)
        ActivityCalendar(state.activitiesFeed.activities, state.firstDayOfWeek, Modifier.padding(top = 16.dp))
        StateCounts(state.successCount, state.neutralCount, state.failCount, Modifier.padding(top = 16.dp))
    }
}
