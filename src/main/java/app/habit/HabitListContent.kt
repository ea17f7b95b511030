package app.habit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The Report tab's habit list (Labs flag for new habits on): each habit with its check for today;
 * tapping the check logs today or removes today's log.
 */
@Composable
fun HabitListContent(viewModel: HabitListViewModel) {
    val habits by viewModel.userModel.collectAsState()
    val logs by viewModel.profileUpdates.collectAsState()
    val loading by viewModel.loadingHabitIds.collectAsState()
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        state.errorMessages.firstOrNull()?.let {
            Text(stringResource(it.textRes), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
        }
        LazyColumn(Modifier.fillMaxSize().padding(top = 8.dp)) {
            items(habits, key = { it.id }) { habit ->
                val doneToday = logs[habit.id].orEmpty().any { it.date == viewModel.today }
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(habit.name, style = MaterialTheme.typography.titleMedium)
                        if (habit.description.isNotEmpty()) Text(habit.description, style = MaterialTheme.typography.bodyMedium)
                    }
                    Checkbox(
                        checked = doneToday,
                        onCheckedChange = { viewModel.toggleHabitLogDirectly(doneToday, habit, viewModel.today) },
                        enabled = habit.id !in loading,
                        modifier = Modifier.testTag("habit_today_${habit.id}"),
                    )
                }
            }
        }
    }
}
