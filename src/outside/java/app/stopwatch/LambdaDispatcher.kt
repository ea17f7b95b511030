/*
 * Runs one function object as many unrelated actions, picking the action by caseIndex and casting
 * its argument and its two captured values to the types that case expects. Depending on the case,
 * it refreshes the stopwatch lap list, builds a WebView for an HTML string, logs analytics around
 * workout deletion and settings clicks, fills lazy lists, tests a date range, or registers
 * navigation routes, listeners and options. Other cases start remote loads or build cleanup
 * objects. Each caseIndex fixes which casts apply, so passing other types throws
 * ClassCastException. Unit-returning cases act by side effect; the rest return a Boolean, a
 * WebView, a load result or an effect object.
 */
package app.stopwatch

import app.analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import calendar.CalendarDay
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity
import dashboard.DashboardScreen
import dispatch.HandlerDispatcher
import effects.DisposeAction
import java.time.LocalDate
import lap.Lap
import menu.ListEntryRow
import navhost.OwnerEffectResult
import navhost.TransitionNavigator
import overview.OverviewSection
import overview.OverviewState
import preferences.ToggleSetting
import remote.RemoteQuery
import remote.RemoteSource
import screens.Screen
import settings.SettingsMenuItem
import support.loadByKey
import support.loadByQuery
import support.workoutEventParams
import sync.LockWaiter
import sync.SuspendLock
import analytics.AnalyticsLogger
import web.HtmlWebViewClient
import workout.Workout
import workouts.WorkoutListHeader
import workouts.WorkoutListItem
import workouts.WorkoutsUiState
import workouts.WorkoutsViewModel
import kotlin.coroutines.Continuation

/**
 * captured1 and captured2 mean something different in each case. Any caseIndex outside 0..16,
 * negatives included, falls through to the else branch.
 */
class LambdaDispatcher(val caseIndex: Int, val captured1: Any?, val captured2: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val laps = p1 as ArrayList<Lap>
                val binding = (captured1 as StopwatchActivity).binding
                // scrolling happens before the new list is assigned, so the list sits at the top,
                // where the first element of the reversed list lands.
                binding.lapsList.scrollToPosition(0)
                val adapter = captured2 as LapsAdapter
                // the sort is ascending under SortComparator(0) and is then reversed into a new
                // list. The adapter therefore always receives a fresh list in the opposite order.
                adapter.laps = laps.sortedWith(SortComparator(0)).reversed()
                Unit
            }
            1 -> {
                val context = p1 as Context
                val webView = WebView(context)
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its parent in
                // both directions.
                webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                webView.webViewClient = HtmlWebViewClient(captured1 as Context)
                webView.loadData(captured2 as String, "text/html; charset=UTF-8", null)
                webView
            }
            2 -> {
                val workout = p1 as Workout
                val eventType = AnalyticsEvent.DELETE_WORKOUT
                // the params are built and the event is logged before the deletion, while the
                // workout is still held by the view model.
                val eventParams = workoutEventParams(workout)
                (captured1 as AnalyticsLogger).logEvent(eventType, eventParams)
                (captured2 as WorkoutsViewModel).deleteWorkout(workout)
                Unit
            }
            3 -> {
                val scope = p1 as LazyListScope
                // the header is always the first item, followed by one item per workout in the
                // order of state.workouts.
                scope.item { WorkoutListHeader() }
                val state = captured1 as WorkoutsUiState
                for (workout in state.workouts as List<Workout>) {
                    val onDeleteWorkout = captured2 as (Workout) -> Unit
                    scope.item { WorkoutListItem(state, workout, onDeleteWorkout) }
                }
                Unit
            }
            4 -> {
                val menuItem = p1 as SettingsMenuItem
                val eventType = AnalyticsEvent.SETTINGS_MENU_CLICKED
                (captured1 as AnalyticsLogger).logEventWithParams(
                    eventType,
                    AnalyticsParam.MENU_ITEM_ID.withValue(menuItem.name)
                )
                (captured2 as (SettingsMenuItem) -> Unit).invoke(menuItem)
                Unit
            }
            5 -> {
                // True when the day lies within the captured date range, both ends included
                val date = (p1 as CalendarDay).date
                date >= (captured1 as LocalDate) && date <= (captured2 as LocalDate)
            }
            6 -> {
                val scope = p1 as LazyListScope
                val entries = captured1 as List<Any?>
                val onEntryClick = captured2 as (Any?) -> Unit
                // each entry becomes one row, and all rows share the same click callback.
                scope.items(entries) { entry -> ListEntryRow(entry, onEntryClick) }
                Unit
            }
            7 -> {
                val builder = p1 as NavGraphBuilder
                val route = Screen.Dashboard.route
                val onOpen = captured1 as () -> Unit
                val currentRoute = captured2 as MutableState<String?>
                // the dashboard destination is given the open callback and the same current-route
                // state that case 9 keeps updated.
                builder.composable(route) { DashboardScreen(onOpen, currentRoute) }
                Unit
            }
            8 -> {
                val scope = p1 as LazyListScope
                val modifier = captured1 as Modifier
                val state = captured2 as OverviewState
                // the three sections differ only by their index 0, 1 and 2 and share one modifier
                // and one state.
                scope.item { OverviewSection(modifier, state, 0) }
                scope.item { OverviewSection(modifier, state, 1) }
                scope.item { OverviewSection(modifier, state, 2) }
                Unit
            }
            9 -> {
                val currentRoute = captured2 as MutableState<String?>
                // Keeps the current route state in sync with navigation
                val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                    currentRoute.value = destination.route
                }
                val navController = captured1 as NavHostController
                navController.addOnDestinationChangedListener(listener)
                // the result keeps the controller together with this exact listener instance,
                // which is the pair needed to unregister it.
                DisposeAction(6, navController, listener)
            }
            // p1 is the caller's Continuation, and whatever the load function returns for it is
            // passed straight back.
            10 -> loadByKey(captured1 as RemoteSource, captured2 as String, p1 as Continuation<Any?>)
            11 -> loadByQuery(captured1 as RemoteSource, captured2 as RemoteQuery, p1 as Continuation<Any?>)
            12 -> {
                val checked = p1 as Boolean
                // the setting's key and the new checked value are forwarded together to the
                // captured callback.
                val key = (captured2 as ToggleSetting).key
                (captured1 as (String, Boolean) -> Unit).invoke(key, checked)
                Unit
            }
            13 -> {
                (captured1 as HandlerDispatcher).handler.removeCallbacks(captured2 as Runnable)
                Unit
            }
            14 -> {
                captured2 as LockWaiter
                (captured1 as SuspendLock).unlock(null)
                Unit
            }
            15 -> {
                val options = p1 as NavOptionsBuilder
                options.anim {
                    // 0 means no animation resource, so switching destinations happens without an
                    // animation.
                    enter = 0
                    exit = 0
                }
                val destination = captured1 as NavDestination
                if (destination is NavGraph) {
                    val navController = captured2 as NavHostController
                    // Pop to the start destination only when leaving the graph that holds the current screen
                    if (destination.hierarchy.none { it == navController.currentDestination?.parent }) {
                        // saveState keeps the state of the popped entries so it can be restored
                        // when that graph is shown again.
                        options.popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                    }
                }
                Unit
            }
            16 -> DisposeAction(13, captured1 as State<*>, captured2 as TransitionNavigator)
            else -> {
                // this else branch handles every index not matched above and binds the
                // controller's lifecycle to the given owner.
                val navController = captured1 as NavHostController
                navController.setLifecycleOwner(captured2 as LifecycleOwner)
                OwnerEffectResult()
            }
        }
    }
}
