/*
 * Routes one untyped value to a callback, with the constructor index choosing how the value is
 * cast and wrapped first.
 */
package app.ui.compose

import androidx.navigation.NavGraphBuilder
import app.breathing.BreathingOption
import app.core2.Breathing
import app.core2.WorkoutTimerState
import app.timer.TimerOption
import app.ui.helpers.WorkoutScreenUi
import app.ui.home.HomeScreenContent
import app.ui.navigation.Screen
import app.ui.profile.ProfileScreenContent
import java.util.Date

/**
 * Shared handler; [index] selects how the incoming value is handled before it reaches [callback].
 */
class NavigationHandler(
    val callback: (Any?) -> Unit,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val it = value as String
                callback(it)
            }
            1 -> {
                val builder = value as NavGraphBuilder
                WorkoutScreenUi.addTask(builder, Screen.Profile.route, ProfileScreenContent)
                val route = Screen.Home.route
                // Case 1 passes nothing to callback. It adds the profile and home routes to the
                // builder through WorkoutScreenUi.addTask, handing callback on to
                // HomeScreenContent.
                WorkoutScreenUi.addTask(builder, route, HomeScreenContent(callback, 1))
            }
            2 -> {
                callback(WorkoutTimerState(value as TimerOption))
            }
            3 -> {
                callback(Breathing(value as BreathingOption))
            }
            else -> {
                // Any other index expects a nullable Long of milliseconds. Null is ignored;
                // otherwise callback gets a Date, so 0 gives the epoch.
                val millis = value as Long?
                if (millis != null) {
                    callback(Date(millis))
                }
            }
        }
    }
}
