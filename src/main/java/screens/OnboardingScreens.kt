/*
 * Draws the workout onboarding from a WorkoutOnboardingUiState that the caller owns. The screen
 * keeps no state beyond the snackbar host, and every tap or typed number leaves through a
 * callback, so the view changes only when the caller passes a new state. state.step picks one of
 * three bodies, each a title, its inputs and one button. Each button is enabled by a public check
 * that reads the same state and can be called without Compose. Typed numbers pass through
 * RepsField, which turns text into an Int first.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.exercise.ConditionalRunner
import app.exercise.ExerciseSaveCoroutine
import app.workout.Exercise
import app.workout.exerciseName
import app.workout.onboarding.WorkoutOnboardingStep
import app.workout.onboarding.WorkoutOnboardingUiState
import com.melrelia.tabits.R
import kotlinx.coroutines.CoroutineScope

/** Screens of the workout onboarding. */
object OnboardingScreens {

    /**
     * The onboarding steps: choose exercises, record each one's max reps, set each one's goal and
     * finish. Errors show in a snackbar and are then cleared; a complete onboarding calls
     * [onComplete].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun WorkoutOnboardingScreen(
        state: WorkoutOnboardingUiState,
        onToggleExercise: (Exercise, Any) -> Unit,
        onMaxRepsChange: (Exercise, Any) -> Unit,
        onGoalChange: (Exercise, Any) -> Unit,
        onBack: () -> Unit,
        onNext: () -> Unit,
        onFinish: () -> Unit,
        onComplete: () -> Unit,
        onErrorShown: () -> Unit,
    ) {
        // Remembered so that the same host, and any snackbar it is showing, survives
        // recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on the error value: each new error restarts the effect and cancels any run still
        // going for the previous one.
        LaunchedEffect(state.error) { ExerciseSaveCoroutine(state, snackbarHostState, onErrorShown)(this) }
        // The cast fits ConditionalRunner, built with the state and onComplete, to the effect's
        // block type. The effect starts again each time isComplete changes.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.isComplete, ConditionalRunner(state, onComplete, null) as suspend CoroutineScope.() -> Unit)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.workout_onboarding_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.workout_onboarding_back))
                        }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Read once per composition; the order of this collection is the order of the
                // fields on the later steps.
                val selected = state.selectedExercises
                when (state.step) {
                    WorkoutOnboardingStep.EXERCISE_SELECTION -> {
                        StepTitle(stringResource(R.string.workout_onboarding_select_exercises))
                        // Every exercise is listed, so any of them can be added or removed.
                        for (exercise in Exercise.entries) {
                            // toggleable makes the whole row the tap target. Its lambda receives
                            // the new checked value, which goes to onToggleExercise as the second
                            // argument.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .toggleable(exercise in selected, role = Role.Checkbox) { onToggleExercise(exercise, it) }
                                    .padding(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // onCheckedChange is null, so the box only shows the state and
                                // taps on it fall to the row's toggleable, the one handler.
                                Checkbox(checked = exercise in selected, onCheckedChange = null)
                                Text(exerciseName(exercise), modifier = Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodyLarge)
                            }
                        }
                        // This is the same check the caller can run with canLeaveSelection. The
                        // button only calls onNext and does not change the step itself.
                        Button(onClick = onNext, modifier = Modifier.fillMaxWidth(), enabled = canLeaveSelection(state)) {
                            Text(stringResource(R.string.workout_onboarding_next))
                        }
                    }
                    WorkoutOnboardingStep.MAX_REPS_INPUT -> {
                        StepTitle(stringResource(R.string.workout_onboarding_record_max_reps))
                        // One field per chosen exercise. An exercise with no entry in
                        // maxRepsPerExercise shows an empty field, and there is no placeholder.
                        for (exercise in selected) {
                            RepsField(
                                value = state.maxRepsPerExercise[exercise],
                                label = stringResource(R.string.workout_onboarding_max_reps_label, exerciseName(exercise)),
                                hint = null,
                                onChange = { onMaxRepsChange(exercise, it) },
                            )
                        }
                        // For example, if A and B are chosen and max reps are {A: 10}, B counts as
                        // 0, so Next stays disabled until B gets a positive number.
                        Button(onClick = onNext, modifier = Modifier.fillMaxWidth(), enabled = canLeaveMaxReps(state)) {
                            Text(stringResource(R.string.workout_onboarding_next))
                        }
                    }
                    WorkoutOnboardingStep.GOAL_REPS_INPUT -> {
                        StepTitle(stringResource(R.string.workout_onboarding_set_goals))
                        for (exercise in selected) {
                            // The hint shows the max recorded on the previous step, or 0 when none
                            // was recorded, as the number the goal has to pass.
                            RepsField(
                                value = state.goalRepsPerExercise[exercise],
                                label = stringResource(R.string.workout_onboarding_goal_label, exerciseName(exercise)),
                                hint = stringResource(R.string.workout_onboarding_goal_hint, state.maxRepsPerExercise[exercise] ?: 0),
                                onChange = { onGoalChange(exercise, it) },
                            )
                        }
                        // Finish calls onFinish, not onNext. With max 10, a goal of 10 keeps the
                        // button disabled and 11 enables it. Because canFinish is false while
                        // isLoading, a second tap during a save does nothing.
                        Button(onClick = onFinish, modifier = Modifier.fillMaxWidth(), enabled = canFinish(state)) {
                            // While saving, the spinner takes the place of the label inside the
                            // disabled button.
                            if (state.isLoading) {
                                CircularProgressIndicator()
                            } else {
                                Text(stringResource(R.string.workout_onboarding_finish))
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun StepTitle(text: String) {
        // Centred to line up with each step's centred column.
        Text(text, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
    }

    /** A number field: a missing value or 0 shows empty; digits typed give the number, an empty field 0. */
    @Composable
    private fun RepsField(value: Int?, label: String, hint: String?, onChange: (Int) -> Unit) {
        // The field is controlled: it shows only the value the caller passes back, so if onChange
        // is ignored the text does not change. Zero or negative values show empty, so typing 0
        // clears the field. Non-digits are dropped and only the first four digits are kept, so the
        // largest value is 9999 and the parse cannot overflow. For example, pasting 12a345 gives
        // 1234.
        OutlinedTextField(
            value = value?.takeIf { it > 0 }?.toString() ?: "",
            onValueChange = { text -> onChange(text.filter(Char::isDigit).take(4).toIntOrNull() ?: 0) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = hint?.let { { Text(it) } },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }

    /** Next on the first step needs at least one exercise chosen. */
    @JvmStatic
    fun canLeaveSelection(state: WorkoutOnboardingUiState): Boolean = state.selectedExercises.isNotEmpty()

    /** Next on the max reps step needs a positive max reps for every chosen exercise. */
    @JvmStatic
    fun canLeaveMaxReps(state: WorkoutOnboardingUiState): Boolean =
        state.selectedExercises.all { (state.maxRepsPerExercise[it] ?: 0) > 0 }

    /** Finish needs, while nothing is being saved, every chosen exercise's goal above its max reps. */
    @JvmStatic
    fun canFinish(state: WorkoutOnboardingUiState): Boolean =
        !state.isLoading && state.selectedExercises.all {
            (state.goalRepsPerExercise[it] ?: 0) > (state.maxRepsPerExercise[it] ?: 0)
        }
}
