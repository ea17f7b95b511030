/*
 * Dispatches a single-argument callback by the integer kind. Each branch casts both target and
 * argument to the types that kind expects, so a mismatched pairing throws ClassCastException
 * rather than being ignored. Most branches fall into a few groups: removing error messages from a
 * view model's state flow, launching or finishing activities and logging analytics, sizing and
 * listing Compose content, building navigation options and graphs, and rendering self-referencing
 * collections as text. Effect branches return Unit, while kinds 8, 11, 12, 23 and 24 return a
 * computed IntOffset, String, Boolean or nullable back stack entry.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.ui.helpers.WorkoutScreenUi
import tv.about.TvAboutItem
import support.SupportUtils
import app.errors.ErrorBannerViewModel
import app.habit.HabitListViewModel
import app.homeactions.HomeAction
import app.login.LoginViewModel
import app.ui.home.visibleScreens
import app.report.ReportViewModel
import app.roadmap.RoadMapViewModel
import app.ui.screens.Screen
import app.sessions.ExerciseListState
import app.sessions.SessionListState
import app.settings.SettingsRoute
import app.settings.SettingsScreenContent
import app.settings3.TimersViewModel
import app.suspend.ManageTimersViewModel
import app.today.TodayViewModel
import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsParam
import app.message.ErrorMessage
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import app.compose.util.composableRoute
import androidx.compose.animation.AnimatedContentScope
import app.sessions.ListItems
import com.melrelia.tabits.presentation.create.CreateActivity
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import com.melrelia.tabits.presentation.library.list.LibraryActivity
import com.melrelia.tabits.presentation.settings.SettingsActivity
import com.melrelia.tabits.presentation.settings.tv.TvAboutActivity
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity
import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [target] is the object the
 * callback acts on.
 */
class ScreenActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    // Maps back stack entries through the navigator; the second argument is not used.
    constructor(navigator: Navigator<*>, options: NavOptions?) : this(navigator, 24)

    /**
     * Kinds 0 through 25 have their own branches; every other value falls to the last branch,
     * which expects a BreathingActivity target and an Int argument.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val event = p1 as CreateWorkoutEvent
            // Only WorkoutCreated closes the screen; any other event is ignored. A result code of
            // -1 is Activity.RESULT_OK, so the caller sees success with an empty Intent.
            if (event == CreateWorkoutEvent.WorkoutCreated) {
                val activity = target as TvCreateActivity
                activity.setResult(-1, Intent())
                activity.finish()
            }
            Unit
        }
        1 -> {
            // update reruns its lambda if the state changes concurrently. Every message whose id
            // matches is dropped, and an id with no match leaves the list unchanged.
            val id = p1 as Long
            (target as ManageTimersViewModel).stateFlow.update { it.copy(errorMessages = it.errorMessages.filterNot { message -> (message as ErrorMessage).id == id }) }
        }
        2 -> {
            // The Boolean is cast only to check its type; its value is discarded and the target is
            // called with no arguments.
            p1 as Boolean
            (target as () -> Any?)()
            Unit
        }
        3 -> {
            val id = p1 as Long
            (target as RoadMapViewModel).state.update { it.copy(errorMessages = it.errorMessages.filterNot { message -> (message as ErrorMessage).id == id }) }
        }
        4 -> {
            val item = p1 as TvAboutItem
            val activity = target as TvAboutActivity
            when (item.id) {
                "email_me" -> {
                    activity.analyticsManager.logEvent(AnalyticsEvent.EMAIL_ME_CLICKED, null)
                    if (SupportUtils.isTelevision(activity)) {
                        activity.showEmailFallback()
                    } else if (!SupportUtils.sendEmail(
                            activity,
                            SupportUtils.parseEmails(activity.getString(2131886107)).toTypedArray(),
                            activity.getString(2131886145) + " v2.0.584",
                        )
                    ) {
                        activity.showEmailFallback()
                    }
                }
                "terms" -> activity.openUrl(activity.getString(2131886121))
                "privacy" -> activity.openUrl(activity.getString(2131886120))
            }
            Unit
        }
        5 -> {
            val id = p1 as Long
            (target as HabitListViewModel).uiState.update { it.copy(errorMessages = it.errorMessages.filterNot { message -> message.id == id }) }
        }
        6 -> {
            // The target receives the inverse of the argument, so true yields a call with false
            // and today's date in the system default zone.
            val enabled = p1 as Boolean
            (target as (Boolean, LocalDate) -> Any?)(!enabled, LocalDate.now())
            Unit
        }
        7 -> {
            val id = p1 as Long
            (target as TimersViewModel).uiState.update { it.copy(errorMessages = it.errorMessages.filterNot { message -> (message as ErrorMessage).id == id }) }
        }
        8 -> {
            p1 as Density
            // The Density is not used. toInt truncates a fractional state value, so 12.7 becomes
            // an offset of 12.
            val offsetY = ((target as State<*>).value as Number).toInt()
            // An offset along y only; x is always 0.
            IntOffset(0, offsetY)
        }
        9 -> {
            // Only the measured height is stored; the width is ignored.
            val size = p1 as IntSize
            (target as MutableIntState).intValue = size.height
            Unit
        }
        10 -> {
            val builder = p1 as NavOptionsBuilder
            val screens = visibleScreens
            // Identity comparison: only the exact first visible screen object triggers the pop-up,
            // and a blank route throws before popUpTo is reached.
            if ((target as Screen) === screens[0]) {
                val route = screens[0].route()
                if (route.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                // The route above is the pop-up target, and it stays on the stack.
                builder.popUpTo(route) {}
            }
            // Single-top is set for every screen, so navigating to the destination already on top
            // reuses it instead of stacking a copy.
            builder.launchSingleTop = true
            Unit
        }
        // An element that is the collection itself prints as a marker, which avoids endless
        // recursion. A null element prints as "null" through Kotlin's nullable toString.
        11 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        12 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            val key = entry.key
            // Self-references are replaced on either side, so key "a" with the map itself as value
            // yields "a=(this Map)".
            val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        13 -> {
            val scope = p1 as LazyListScope
            val sessions = (target as SessionListState).sessions
            val item = ListItems(sessions, 1)
            // One item is emitted per session, with no keys and a null content type; each slot
            // hands its index to ListItems, which renders the element at that position.
            scope.items(sessions.size, null, { null }) { index -> item.invoke(this, index, currentComposer, 0) }
            Unit
        }
        14 -> {
            val scope = p1 as LazyListScope
            val exercises = (target as ExerciseListState).exercises
            val item = ListItems(exercises, 2)
            scope.items(exercises.size, null, { null }) { index -> item.invoke(this, index, currentComposer, 0) }
            Unit
        }
        15 -> {
            val result = p1 as ActivityResult
            // Only RESULT_OK (-1) triggers a refresh; a cancelled launch leaves the timers as they
            // are.
            if (result.resultCode == -1) {
                (target as TimersViewModel).refresh()
            }
            Unit
        }
        16 -> {
            val action = p1 as HomeAction
            val activity = target as MainActivity
            when (action) {
                is HomeAction.BreathingClicked -> {
                    activity.analyticsManager.logEventParams(
                        AnalyticsEvent.BREATHING_CLICKED,
                        AnalyticsParam.BREATHING_PATTERN_ID.withValue("4-7-8-breathing"),
                        AnalyticsParam.BREATHING_PATTERN_NAME.withValue("4-7-8 Technique"),
                    )
                    val intent = Intent(activity, BreathingActivity::class.java)
                    // The extra carries the same pattern id that was logged just above.
                    intent.putExtra("breathing_timer_id_extra_key", "4-7-8-breathing")
                    activity.startActivity(intent)
                }
                HomeAction.OpenSettings -> {
                    activity.analyticsManager.logEvent(AnalyticsEvent.NAVIGATE_SETTINGS, null)
                    activity.startActivity(Intent(activity, SettingsActivity::class.java))
                }
                HomeAction.CreateWorkout -> {
                    activity.analyticsManager.logEvent(AnalyticsEvent.NAVIGATE_CREATE_WORKOUT, null)
                    // Request code 1 routes the created workout's result back to this activity's
                    // result handling.
                    activity.startActivityForResult(Intent(activity, CreateActivity::class.java), 1)
                }
                HomeAction.OpenStopwatch -> {
                    activity.analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_CLICKED, null)
                    activity.startActivity(Intent(activity, StopwatchActivity::class.java))
                }
                is HomeAction.WorkoutClicked -> {
                    val workout = action.workout
                    activity.analyticsManager.logEvent(AnalyticsEvent.WORKOUT_CLICKED, WorkoutScreenUi.workoutToMap(workout))
                    // The non-null assertion throws NullPointerException for a workout without an
                    // id, after the click event has already been logged.
                    val id = workout.id!!
                    val intent = Intent(activity, TimerActivity::class.java)
                    intent.putExtra("workout_timer_id_key", id)
                    activity.startActivity(intent)
                }
                HomeAction.SwitchToTv -> {
                    activity.startActivity(Intent(activity, TvHomeActivity::class.java))
                    // Finishing after the start removes the phone home screen from the back stack,
                    // so Back does not return to it.
                    activity.finish()
                }
                HomeAction.OpenLibrary -> {
                    activity.analyticsManager.logEvent(AnalyticsEvent.LIBRARY_OPEN_LIBRARY, null)
                    activity.startActivity(Intent(activity, LibraryActivity::class.java))
                }
            }
            Unit
        }
        17 -> {
            val id = p1 as Long
            (target as ReportViewModel).viewModelState.update { it.copy(errorMessages = it.errorMessages.filterNot { message -> message.id == id }) }
        }
        // The target's return value passes straight through as this callback's result.
        18 -> (target as (Int) -> Any?).invoke(p1 as Int)
        19 -> {
            val id = p1 as Long
            (target as LoginViewModel).uiState.update { it.copy(errorMessages = it.errorMessages.filterNot { message -> message == id.toString() }) }
        }
        20 -> {
            val id = p1 as Long
            // The today state holds one message at a time.
            (target as TodayViewModel).uiStateFlow.update { it.copy(error = null) }
        }
        21 -> {
            (target as (Long?) -> Unit).invoke(p1 as Long?)
            Unit
        }
        22 -> {
            val navGraph = p1 as NavGraphBuilder
            val labsRoute = SettingsRoute.Labs.route()
            val activity = target as com.melrelia.tabits.settings.ui.SettingsActivity
            // The two settings destinations are registered in this order, and each gets a
            // SettingsScreenContent built from the same activity with index 0 or 1.
            composableRoute(navGraph, labsRoute, composableLambdaInstance(-398085183, true, SettingsScreenContent(activity, 0)))
            val audioRoute = SettingsRoute.AudioSettings.route()
            composableRoute(navGraph, audioRoute, composableLambdaInstance(219632952, true, SettingsScreenContent(activity, 1)))
            Unit
        }
        23 -> {
            val key = p1 as String
            val bundle = (target as Ref.ObjectRef<*>).element
            // Returns true when there is no bundle or the key is absent, so a null bundle yields
            // true for every key.
            bundle == null || !(bundle as Bundle).containsKey(key)
        }
        24 -> {
            val backStackEntry = p1 as NavBackStackEntry
            var result: NavBackStackEntry? = null
            val destination = backStackEntry.destination
            val arguments = backStackEntry.arguments
            val navigator = target as Navigator<NavDestination>
            // No options or extras are passed, and the returned destination is compared by
            // equality, not identity.
            val navigated = navigator.navigate(destination, arguments, null, null)
            // The original entry is kept when the navigator kept its destination; a new entry for
            // another destination is the navigator state's to build, which is not reachable here.
            if (navigated == destination) {
                result = backStackEntry
            }
            result
        }
        25 -> {
            val errorId = p1 as String
            (target as ErrorBannerViewModel).uiState.update { it.copy(errorIds = it.errorIds.filter { id -> id != errorId }) }
        }
        else -> {
            val index = p1 as Int
            (target as BreathingActivity).binding.roundText.text = (index + 1).toString()
            Unit
        }
    }
}
