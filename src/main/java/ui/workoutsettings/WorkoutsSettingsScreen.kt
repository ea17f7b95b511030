/*
 * Shows the training plan settings: the current plan, the completed sessions and the test results,
 * each with delete actions. The route collects the view model's state and turns each delete into a
 * job launched in the view model's scope. The screen itself holds only two confirmation flags and
 * calls back up for every change. Errors travel through the state's error field: an effect keyed
 * on it runs the error handling, and onErrorShown clears the field in the view model.
 */
package ui.workoutsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.workout.ExerciseTestResult
import app.workout.exerciseName
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The settings route "workouts" (SettingsComposable kind 0): the training plan's data over
 * [viewModel], each part deleted through the view model's jobs; [onBack] leaves the route.
 */
@Composable
fun WorkoutsSettingsRoute(viewModel: WorkoutsSettingsViewModel, onBack: () -> Unit) {
    // The screen redraws from each new state, including after a delete job changes the data.
    val state by viewModel.uiState.collectAsState()
    // The snackbar host is remembered, so the same host and its queued messages survive
    // recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Jobs run in the view model's scope, so a started deletion keeps running after this screen
    // leaves composition, and stops only when that scope ends.
    val scope = viewModel.viewModelScope
    // Only the plan deletion calls run(); the other jobs are invoked as functions. Clearing error
    // to null changes the effect's key, so the same error arriving again counts as a new change.
    WorkoutsSettingsScreen(
        uiState = state,
        onBack = onBack,
        snackbarHostState = snackbarHostState,
        onDeletePlan = { scope.launch { DeleteTrainingPlanJob(viewModel).run() } },
        onDeleteAllSessions = { scope.launch { DeleteAllCompletedSessionsJob(viewModel)() } },
        onDeleteSession = { id -> scope.launch { DeleteCompletedSessionJob(viewModel, id)() } },
        onDeleteTestResult = { _, result -> scope.launch { DeleteTestResultJob(viewModel, result)() } },
        onErrorShown = { viewModel.state.update { it.copy(error = null) } },
    )
}

/**
 * The plan (its week and sessions) with Delete plan, the completed sessions with Delete all and
 * each one's delete, and the test results by exercise, each with its delete. The two bulk deletes
 * ask first; an error shows in the snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkoutsSettingsScreen(
    uiState: WorkoutsSettingsUiState,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState,
    onDeletePlan: () -> Unit,
    onDeleteAllSessions: () -> Unit,
    onDeleteSession: (String) -> Unit,
    onDeleteTestResult: (String, ExerciseTestResult) -> Unit,
    onErrorShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The effect restarts, cancelling the previous run, each time uiState.error changes, including
    // when it becomes null.
    LaunchedEffect(uiState.error) { OnErrorMessageEffect(uiState, snackbarHostState, onErrorShown)() }
    // The flags use remember, not rememberSaveable, so an open dialog closes if the activity is
    // recreated.
    var confirmPlan by remember { mutableStateOf(false) }
    var confirmSessions by remember { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("Training plan") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Plan", style = MaterialTheme.typography.titleMedium)
            // With no plan, only the text shows and there is nothing to delete.
            val plan = uiState.currentPlan
            if (plan == null) {
                Text("No training plan")
            } else {
                Text("Week ${plan.week}: ${plan.sessions.size} sessions")
                // The button only opens the dialog; the deletion itself starts from the dialog's
                // confirm button.
                FilledTonalButton(onClick = { confirmPlan = true }) { ButtonSlotFactory.TonalButton(this, currentComposer, 0) }
            }
            Text("Completed sessions", style = MaterialTheme.typography.titleMedium)
            if (uiState.completedSessions.isEmpty()) Text("No completed sessions")
            for (session in uiState.completedSessions) {
                // With null notes the string ends in a space, which trim drops. A single session
                // is deleted at once, with no dialog.
                DeletableRow("${session.completedAt.toLocalDate()} ${session.notes.orEmpty()}".trim()) { onDeleteSession(session.id) }
            }
            // Delete all appears only when there is at least one session, so its dialog is never
            // offered on an empty list.
            if (uiState.completedSessions.isNotEmpty()) {
                FilledTonalButton(onClick = { confirmSessions = true }) { ButtonSlotFactory.TonalIconButton(this, currentComposer, 0) }
            }
            Text("Test results", style = MaterialTheme.typography.titleMedium)
            // Exercises with empty lists are dropped, so the empty message also shows when the map
            // has keys but every list is empty.
            val results = uiState.testResults.filterValues { it.isNotEmpty() }
            if (results.isEmpty()) Text("No test results")
            for ((exercise, list) in results) {
                // The map key is passed along with the result, rather than the result's own
                // exercise field.
                for (result in list) DeletableRow("${result.date} ${exerciseName(result.exercise)}: ${result.maxReps}") { onDeleteTestResult(exercise, result) }
            }
        }
    }
    // Each dialog clears its flag before calling back, so it closes as the deletion starts.
    // Dismissing it only clears the flag.
    if (confirmPlan) {
        AlertDialog(
            onDismissRequest = { confirmPlan = false },
            title = { Text("Delete the training plan?") },
            confirmButton = { Button(onClick = { confirmPlan = false; onDeletePlan() }) { ButtonSlotFactory.PrimaryButton(this, currentComposer, 0) } },
            dismissButton = { TextButton(onClick = { confirmPlan = false }) { ButtonSlotFactory.TextButton(this, currentComposer, 0) } },
        )
    }
    // This dialog uses the same pattern for all sessions: an outlined confirm button clears the
    // flag, then calls onDeleteAllSessions.
    if (confirmSessions) {
        AlertDialog(
            onDismissRequest = { confirmSessions = false },
            title = { Text("Delete all completed sessions?") },
            confirmButton = { OutlinedButton(onClick = { confirmSessions = false; onDeleteAllSessions() }) { ButtonSlotFactory.OutlinedButton(this, currentComposer, 0) } },
            dismissButton = { TextButton(onClick = { confirmSessions = false }) { ButtonSlotFactory.PlainTextButton(this, currentComposer, 0) } },
        )
    }
}

/**
 * Gives one line of text with a trailing delete icon; the weight lets the text take the remaining
 * width, so the icon stays at the row's end.
 */
@Composable
private fun DeletableRow(text: String, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f))
        // The icon calls onDelete directly, with no confirmation.
        IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, "Delete") }
    }
}
