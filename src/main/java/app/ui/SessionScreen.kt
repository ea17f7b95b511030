/*
 * Walks the user through today's session one set at a time. SessionScreen reads the view model's
 * state and shows a spinner or "no session", an error, or SessionContentBody. The body asks
 * nextSet for the first set not yet done. When a set is done it records it with withSetDone in
 * _uiState, plays a sound and starts a local rest countdown. Once nextSet finds no set left, the
 * user saves the finished session. SessionProgress lists every set under each branch.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.sound.PlaySoundAction
import app.workout.WorkoutSession
import app.workout.exerciseName
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sessionui.Content
import sessionui.Error
import sessionui.Loading
import sessionui.SaveCompletedSessionCoroutine
import sessionui.SaveTestResultCoroutine
import sessionui.SessionViewModel

/**
 * Runs today's session set by set: each set's reps (a max set asks for the reps done, saved as a
 * test result), a sound when a set is done and when its rest is over, the rest between sets, and
 * once every set is done, saving the completed session; [onFinish] leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionScreen(viewModel: SessionViewModel, soundPlayer: PlaySoundAction, onFinish: () -> Unit) {
    // Recomposes on each new value of uiState.
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Today's session") },
                navigationIcon = {
                    IconButton(onClick = onFinish) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (val current = state) {
                is Loading -> {
                    // Loading covers two cases, told apart by _uiState.isLoading: still loading,
                    // or loaded without a session for today.
                    val viewState by viewModel._uiState.collectAsState()
                    if (viewState.isLoading) {
                        CircularProgressIndicator()
                    } else {
                        // Loaded, but the plan has no session dated today.
                        Text("No session today", style = MaterialTheme.typography.titleLarge)
                        Button(onClick = onFinish) { Text("Close") }
                    }
                }
                is Error -> {
                    // An error shows its message and a button that leaves the screen.
                    Text(current.message, textAlign = TextAlign.Center)
                    Button(onClick = onFinish) { Text("Close") }
                }
                is Content -> SessionContentBody(viewModel, current, soundPlayer, onFinish)
            }
        }
    }
}

@Composable
private fun SessionContentBody(viewModel: SessionViewModel, content: Content, soundPlayer: PlaySoundAction, onFinish: () -> Unit) {
    val session = content.session
    // Coroutines launched from this scope are cancelled when the body leaves the composition.
    val scope = rememberCoroutineScope()
    // The rest countdown lives only in this composable, not in the view model, so it resets
    // whenever the body is composed afresh.
    var restLeft by remember { mutableIntStateOf(0) }
    // Counts the rest down a second at a time; the sound marks its end.
    LaunchedEffect(restLeft) {
        // Each change of restLeft restarts this effect. For a 3-second rest it counts 3, 2, 1, 0
        // and plays the sound on reaching 0. "Skip rest" sets 0 directly, which cancels the
        // pending delay, so no sound plays.
        if (restLeft > 0) {
            delay(1000)
            restLeft -= 1
            if (restLeft == 0) soundPlayer()
        }
    }
    // This is computed from the content's completed sets, so it moves on only after _uiState
    // changes.
    val next = nextSet(session, content.completedSets)
    // The order matters: completion wins, and a running rest hides the next set until it ends or
    // is skipped.
    when {
        content.isSessionComplete -> {
            Text("Session complete", style = MaterialTheme.typography.headlineSmall)
            Text("Well done!", style = MaterialTheme.typography.bodyLarge)
            Button(onClick = onFinish, modifier = Modifier.fillMaxWidth()) { Text("Done") }
        }
        restLeft > 0 -> {
            Text("Rest", style = MaterialTheme.typography.titleLarge)
            // Shows minutes and zero-padded seconds, so 90 reads "1:30" and 5 reads "0:05".
            Text("%d:%02d".format(restLeft / 60, restLeft % 60), style = MaterialTheme.typography.displayMedium)
            OutlinedButton(onClick = { restLeft = 0 }, modifier = Modifier.fillMaxWidth()) { Text("Skip rest") }
        }
        next != null -> {
            val (exerciseIndex, setIndex) = next
            val exerciseSession = session.exercises[exerciseIndex]
            val set = exerciseSession.sets[setIndex]
            Text(exerciseName(exerciseSession.exercise), style = MaterialTheme.typography.headlineSmall)
            Text("Set ${setIndex + 1} of ${exerciseSession.sets.size}", style = MaterialTheme.typography.titleMedium)
            // Keyed on next, so the typed reps are cleared when the screen moves to another set.
            var repsDone by remember(next) { mutableStateOf("") }
            if (set.isMax) {
                Text("As many reps as you can", style = MaterialTheme.typography.bodyLarge)
                OutlinedTextField(
                    value = repsDone,
                    onValueChange = { text -> repsDone = text.filter(Char::isDigit).take(4) },
                    label = { Text("Reps done") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                Text("${set.reps} reps", style = MaterialTheme.typography.displayMedium)
            }
            Button(
                onClick = {
                    if (set.isMax) {
                        // A max set also saves the reps done as a test result, in the view model's
                        // scope.
                        val launchTest = SaveTestResultCoroutine(exerciseSession.exercise, repsDone.toInt(), viewModel)
                        viewModel.viewModelScope.launch(block = launchTest)
                    }
                    viewModel._uiState.update {
                        // Marks the set done and stores its rest length in the shared state, which
                        // drives the next recomposition.
                        it.copy(completedSets = withSetDone(it.completedSets, exerciseIndex, setIndex), currentRestSeconds = set.restSeconds)
                    }
                    scope.launch { soundPlayer() }
                    // No rest after the last set.
                    if (nextSet(session, withSetDone(content.completedSets, exerciseIndex, setIndex)) != null) {
                        // The rest starts only when another set remains; a rest of 0 seconds shows
                        // no countdown.
                        restLeft = set.restSeconds
                    }
                },
                enabled = !set.isMax || repsDone.isNotEmpty(),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Set done") }
        }
        else -> {
            Text("All sets done", style = MaterialTheme.typography.headlineSmall)
            // Sets isLoading before launching the save, then hands the session to
            // SaveCompletedSessionCoroutine.
            Button(
                onClick = {
                    viewModel._uiState.update { it.copy(isLoading = true) }
                    viewModel.viewModelScope.launch(block = SaveCompletedSessionCoroutine(session, viewModel))
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Finish session") }
        }
    }
    // The progress list is drawn under every branch, including rest and completion.
    SessionProgress(session, content.completedSets)
}

/** Every exercise with its sets, those done ticked. */
@Composable
private fun SessionProgress(session: WorkoutSession, completedSets: Map<Int, List<Int>>) {
    session.exercises.forEachIndexed { exerciseIndex, exercise ->
        val done = completedSets[exerciseIndex].orEmpty()
        // A done set is prefixed with a tick, and a max set shows "max" instead of a count.
        val sets = exercise.sets.mapIndexed { setIndex, set ->
            val reps = if (set.isMax) "max" else set.reps.toString()
            if (setIndex in done) "✓$reps" else reps
        }
        Text("${exerciseName(exercise.exercise)}: ${sets.joinToString(" · ")}", style = MaterialTheme.typography.bodyMedium)
    }
}

/** The first set not done, exercise by exercise: (exercise index, set index), or null when all are done. */
fun nextSet(session: WorkoutSession, completedSets: Map<Int, List<Int>>): Pair<Int, Int>? {
    // Exercises are checked in order, then sets within each one, so a session's sets run in list
    // order.
    session.exercises.forEachIndexed { exerciseIndex, exercise ->
        val done = completedSets[exerciseIndex].orEmpty()
        exercise.sets.indices.firstOrNull { it !in done }?.let { return exerciseIndex to it }
    }
    return null
}

/** [completedSets] with set [setIndex] of exercise [exerciseIndex] done. */
fun withSetDone(completedSets: Map<Int, List<Int>>, exerciseIndex: Int, setIndex: Int): Map<Int, List<Int>> {
    val done = completedSets[exerciseIndex].orEmpty()
    // Adding a set already done returns the same map. For example, {0:[0]} with (0, 1) gives
    // {0:[0,1]}, and doing (0, 1) again leaves it unchanged.
    return if (setIndex in done) completedSets else completedSets + (exerciseIndex to done + setIndex)
}
