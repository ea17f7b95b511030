/*
 * Lists ManageTimersViewModel's uiState in one lazy column: error rows first, then one row per
 * timer with its sets, go time and rest time. Taps go back to the view model. An error row calls
 * ScreenActionHandler with kind 1 and the message's id, and the delete button launches
 * deleteWorkout in the view model's own scope.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import analytics.AnalyticsLogger
import app.analytics.AnalyticsEvent
import app.message.ErrorMessage
import app.suspend.ManageTimersViewModel
import app.suspend.deleteWorkout
import app.ui.helpers.WorkoutScreenUi
import app.ui.actions.ScreenActionHandler
import com.melrelia.tabits.R
import kotlinx.coroutines.launch
import settings.SettingsPageScaffold
import timer.WorkoutTimer

/** The settings' timer pages. */
object TimerScreens {
    /**
     * Settings route `manage_timers`: the saved timers, each with a delete button (logged as
     * DELETE_WORKOUT before the delete); an error message shows above the list until tapped.
     */
    @Composable
    fun ManageTimersScreen(viewModel: ManageTimersViewModel, analytics: AnalyticsLogger?, navController: NavHostController) {
        val state by viewModel.uiState.collectAsState()
        SettingsPageScaffold(stringResource(R.string.manage_timers), { navController.popBackStack() }) {
            LazyColumn {
                // filterIsInstance skips any entry that is not an ErrorMessage, so entries of
                // other kinds are not shown.
                items(state.errorMessages.filterIsInstance<ErrorMessage>()) { message ->
                    Text(
                        stringResource(message.textRes),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.fillMaxWidth().clickable { ScreenActionHandler(viewModel, 1).invoke(message.id) }.padding(16.dp),
                    )
                }
                items(state.timers.filterIsInstance<WorkoutTimer>()) { workout ->
                    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the text all the width the delete button does not take,
                        // which puts the button at the row's end.
                        Column(Modifier.weight(1f)) {
                            Text(workout.name)
                            // The arguments fill workout_times in order: number of sets, then go
                            // time and rest time converted with toInt().
                            Text(stringResource(R.string.workout_times, workout.numberOfSets, workout.goTime.toInt(), workout.restTime.toInt()))
                        }
                        // The event is logged before the delete is launched, so it is logged even
                        // if the delete fails. With no analytics logger the delete still runs.
                        // Launching in viewModelScope ties the delete to the view model rather
                        // than to this composition.
                        IconButton(onClick = {
                            analytics?.logEvent(AnalyticsEvent.DELETE_WORKOUT, WorkoutScreenUi.workoutToMap(workout))
                            viewModel.viewModelScope.launch { viewModel.deleteWorkout(workout) }
                        }) { Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.delete)) }
                    }
                }
            }
        }
    }
}
