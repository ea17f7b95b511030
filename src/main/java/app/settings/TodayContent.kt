/*
 * Shows the Workouts tab by collecting TodayViewModel's UI state and rendering one branch per
 * state type. Each branch pairs text with an action. The view-model calls saveActivePlan,
 * generateNextPlan and refresh act on the state, while the set-up and session buttons start
 * WorkoutOnboardingActivity or WorkoutSessionActivity. Title, Body and SessionSummary give the
 * branches shared centred text styles, and nextSession picks the upcoming date shown on a rest
 * day.
 */
package app.settings

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.today.ErrorState
import app.today.IdleState
import app.today.NoPlanState
import app.today.PlanReadyState
import app.today.TodaySessionState
import app.today.TodayViewModel
import app.today.WeekCompleteState
import app.workout.TrainingPlan
import app.workout.WorkoutSession
import app.workout.exerciseName
import com.melrelia.tabits.workouts.ui.onboarding.WorkoutOnboardingActivity
import com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity
import java.time.LocalDate

/**
 * The Workouts tab: today's session of the active plan (started in the session screen, or shown as
 * done), a rest day, the finished week (which makes the next week's plan), a plan built from the
 * profile to start, or the offer to set a plan up (the workout onboarding).
 */
@Composable
fun TodayContent(vm: TodayViewModel) {
    val state by vm.uiState.collectAsState()
    val context = LocalContext.current
    // Re-reads the date (and the plan offered from the profile) each time the tab is shown.
    LaunchedEffect(Unit) { vm.refresh() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Binding the state to current lets each branch read its own type's fields, such as plan
        // or session, through a smart cast.
        when (val current = state) {
            is NoPlanState -> {
                Title("No training plan yet")
                Body("Choose your exercises, record your max reps and set your goals to get a weekly plan.")
                Button(onClick = { context.startOnboarding() }, modifier = Modifier.fillMaxWidth()) { Text("Set up a plan") }
            }
            is PlanReadyState -> {
                Title("Your plan is ready")
                Body("Week ${current.plan.week}: ${current.plan.sessions.size} sessions from your max reps.")
                // Start this plan hands the offered plan to the view model's saveActivePlan, while
                // the outlined button goes back to onboarding.
                Button(onClick = { vm.saveActivePlan(current.plan) }, modifier = Modifier.fillMaxWidth()) { Text("Start this plan") }
                OutlinedButton(onClick = { context.startOnboarding() }, modifier = Modifier.fillMaxWidth()) { Text("Set up a new plan") }
            }
            is TodaySessionState -> {
                Title("Today's session")
                SessionSummary(current.session)
                // A completed session shows only the message; the start button appears only while
                // today's session is not done.
                if (current.completed) {
                    Body("Done for today. Well done!")
                } else {
                    Button(
                        onClick = { context.startActivity(Intent(context, WorkoutSessionActivity::class.java)) },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("Start session") }
                }
            }
            is IdleState -> {
                Title("No workout today")
                Body("Take a rest day and prepare for your next session")
                // No line is shown when the plan has no session dated after today.
                current.plan.nextSession()?.let { Body("Next session: ${it.date}") }
            }
            is WeekCompleteState -> {
                Title("Week ${current.plan.week} complete")
                Body("Your next week is built from your max reps.")
                Button(onClick = { vm.generateNextPlan() }, modifier = Modifier.fillMaxWidth()) { Text("Start next week") }
            }
            is ErrorState -> {
                Title("Something went wrong")
                // Falls back to the throwable's toString when it has no message, so an exception
                // without a message still shows its class.
                Body(current.error.message ?: current.error.toString())
                // Retry runs the same refresh as the tab's launch effect.
                Button(onClick = { vm.refresh() }, modifier = Modifier.fillMaxWidth()) { Text("Retry") }
            }
        }
    }
}

/**
 * Centred heading style shared by the state branches.
 */
@Composable
private fun Title(text: String) {
    Text(text, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
}

/**
 * Centred body text used for descriptions and for the per-exercise lines.
 */
@Composable
private fun Body(text: String) {
    Text(text, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
}

/** The session's type and, per exercise, its sets and reps (a max set reads "max"). */
@Composable
private fun SessionSummary(session: WorkoutSession) {
    // The type's name is lower-cased and its first letter raised, so a name like ABC shows as Abc.
    Text(session.type.name.lowercase().replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.titleMedium)
    for (exercise in session.exercises) {
        // Sets are joined with a middle dot, and a max set replaces its rep count: sets of 10 and
        // 8 reps followed by a max set read "10 · 8 · max".
        val sets = exercise.sets.joinToString(" · ") { if (it.isMax) "max" else it.reps.toString() }
        Body("${exerciseName(exercise.exercise)}: $sets")
    }
    session.notes?.let { Body(it) }
}

/**
 * Only sessions dated strictly after today count, so today's own session is never offered as next.
 * The earliest of them wins, and null means none remain.
 */
private fun TrainingPlan.nextSession(): WorkoutSession? =
    sessions.filter { it.date.isAfter(LocalDate.now()) }.minByOrNull { it.date }

private fun Context.startOnboarding() {
    // Started from whichever Context the composable supplies, as both set-up buttons do.
    startActivity(Intent(this, WorkoutOnboardingActivity::class.java))
}
