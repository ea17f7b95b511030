package app.navigation

import analytics.AnalyticsLogger
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breathing.state.BreathingTimer
import app.habit.model.ActivityEntry
import app.habit.model.ActivityState
import app.homeactions.HomeAction
import app.settings3.TimersUiState
import app.settings3.TimersViewModel
import app.ui.common.AppUiHelpers
import callato.WeekRowAltContent
import com.melrelia.tabits.R
import java.util.Calendar
import timer.WorkoutTimer

/**
 * The Timers tab: the week of tracked days from the first day of the week in settings, the
 * workouts, the breathing timers and the other tools; each entry sends its HomeAction.
 */
@Composable
fun TimersScreen(
    viewModel: TimersViewModel,
    analytics: AnalyticsLogger,
    onAction: (Any?) -> Any?,
    openTracker: () -> Unit,
) {
    val state by viewModel.timersState.collectAsState()
    val feed by viewModel.uiState.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        item { LazyRow(Modifier.fillMaxWidth().padding(8.dp), content = weekRow(state, feed.activitiesFeed.activities)) }
        if (state.showTrackReminder) {
            item { TextButton(onClick = openTracker) { Text(stringResource(R.string.track_today)) } }
        }
        item { Header(stringResource(R.string.timers_workouts)) }
        items(state.workoutTimers.filterIsInstance<WorkoutTimer>()) { workout ->
            Entry(
                workout.name,
                stringResource(R.string.workout_times, workout.numberOfSets, workout.goTime.toInt(), workout.restTime.toInt()),
            ) { onAction(HomeAction.WorkoutClicked(workout)) }
        }
        item { Header(stringResource(R.string.timers_breathing)) }
        items(state.breathingTimers.filterIsInstance<BreathingTimer>()) { timer ->
            Entry(timer.name, null) { onAction(HomeAction.BreathingClicked(timer.id)) }
        }
        item { Header(stringResource(R.string.timers_more)) }
        item { Entry(stringResource(R.string.timers_stopwatch), null) { onAction(HomeAction.OpenStopwatch) } }
        item { Entry(stringResource(R.string.timers_create), null) { onAction(HomeAction.CreateWorkout) } }
        item { Entry(stringResource(R.string.timers_library), null) { onAction(HomeAction.OpenLibrary) } }
        item { Entry(stringResource(R.string.timers_settings), null) { onAction(HomeAction.OpenSettings) } }
    }
}

/** The current week's days, from the first day of the week, each with its tracked states. */
private fun weekRow(state: TimersUiState, tracked: List<ActivityEntry>): WeekRowAltContent {
    val calendar = Calendar.getInstance().apply {
        time = state.today
        firstDayOfWeek = state.firstDayOfWeek
        set(Calendar.DAY_OF_WEEK, state.firstDayOfWeek)
        if (time.after(state.today)) add(Calendar.WEEK_OF_YEAR, -1)
    }
    val start = calendar.time
    val days = LinkedHashMap<Int, List<ActivityEntry>>()
    repeat(7) {
        val date = calendar.time
        val entries = tracked.filter { AppUiHelpers.isSameDay(it.date, date) }
        days[calendar[Calendar.DAY_OF_WEEK]] = entries.ifEmpty { listOf(ActivityEntry(date, ActivityState.EMPTY)) }
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }
    val today = Calendar.getInstance().apply { time = state.today }
    return WeekRowAltContent(days.keys.toList(), days, state.firstDayOfWeek, today[Calendar.DAY_OF_WEEK], start, calendar.time, 44f, true)
}

@Composable
private fun Header(text: String) =
    Text(text, Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), style = MaterialTheme.typography.subtitle2)

@Composable
private fun Entry(title: String, subtitle: String?, onClick: () -> Unit) {
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.subtitle1)
        subtitle?.let { Text(it, style = MaterialTheme.typography.body2) }
    }
    Divider()
}
