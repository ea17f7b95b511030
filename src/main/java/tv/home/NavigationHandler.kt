package tv.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity
import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import tv.home.MovieStatusWatched
import tv.home.MovieStatusUnwatched
import app.habit.MovieStatus
import timer.WorkoutTimer
import app.breathing.state.BreathingTimer

/**
 * Launches the screen for a single [MovieStatus]:
 *   - [WorkoutTimer] → `TimerActivity` with the workout's id extra.
 *   - [BreathingTimer] → `BreathingActivity` with the "4-7-8-breathing" timer id extra.
 *   - [MovieStatusWatched] → `TvCreateActivity`.
 *   - [MovieStatusUnwatched] → `StopwatchActivity`.
 */
fun NavigationHandler(context: Context): (MovieStatus) -> Unit = fun(timer: MovieStatus) {
    // Every MovieStatus case listed here starts exactly one activity; no result is awaited.
    when (timer) {
        is WorkoutTimer -> {
            context.startActivity(Intent(context, TimerActivity::class.java).apply {
                putExtra(
                    "workout_timer_id_key",
                    timer.id!!
                )
            })
        }

        is BreathingTimer -> {
            context.startActivity(Intent(context, BreathingActivity::class.java).apply {
                putExtra(
                    "breathing_timer_id_extra_key",
                    "4-7-8-breathing"
                )
            })
        }

        is MovieStatusWatched -> {
            context.startActivity(Intent(context, TvCreateActivity::class.java))
        }

        is MovieStatusUnwatched -> {
            context.startActivity(Intent(context, StopwatchActivity::class.java))
        }
    }
}

/**
 * Creates a [NavController] for [context] and restores its saved navigation state from the
 * given bundle, if any (navigation-compose's saver: the controller rememberNavController builds,
 * and NavController.restoreState, whose body the shrinker had inlined here).
 */
fun NavControllerRestorer(context: Context): (Bundle?) -> NavController = fun(bundle: Bundle?): NavController {
    val controller = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
    controller.restoreState(bundle)
    return controller
}
