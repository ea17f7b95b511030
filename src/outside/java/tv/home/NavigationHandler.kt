package tv.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.common.AppUiHelpers
import app.ui.helpers.HelperUtils
import app.ui.layer.NavController
import app.ui.layer.NavBundleUtils
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity
import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import app.ui.layer.NavBackStackEntryState
import tv.home.MovieStatusWatched
import tv.home.MovieStatusUnwatched
import app.habit.MovieStatus
import app.habit.WorkoutTimerStatus
import app.habit.BreathingTimerStatus

/**
 * Launches the screen for a single [MovieStatus]:
 *   - [WorkoutTimerStatus] → `TimerActivity` with the workout's id extra.
 *   - [BreathingTimerStatus] → `BreathingActivity` with the "4-7-8-breathing" timer id extra.
 *   - [MovieStatusWatched] → `TvCreateActivity`.
 *   - [MovieStatusUnwatched] → `StopwatchActivity`.
 */
fun NavigationHandler(context: Context): (MovieStatus) -> Unit = fun(timer: MovieStatus) {
    // Every MovieStatus case listed here starts exactly one activity; no result is awaited.
    when (timer) {
        is WorkoutTimerStatus -> {
            context.startActivity(Intent(context, TimerActivity::class.java).apply {
                putExtra(
                    "workout_timer_id_key",
                    timer.id!!
                )
            })
        }

        is BreathingTimerStatus -> {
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
 * given bundle, if any.
 */
fun NavControllerRestorer(context: Context): (Bundle?) -> NavController = fun(bundle: Bundle?): NavController {
    val controller = HelperUtils.createNavController(context)
    if (bundle != null) {
        // The bundle is given the controller's class loader before the saved states below are read
        // from it.
        bundle.classLoader = controller.context.classLoader
    }
    val impl = controller.impl
    if (bundle != null) {
        impl.navigatorStateToRestore =
            if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                NavBundleUtils.getSavedState("android-support-nav:controller:navigatorState", bundle)
            else null
        impl.backStackToRestore =
            if (bundle.containsKey("android-support-nav:controller:backStack"))
                NavBundleUtils.getSavedStateList("android-support-nav:controller:backStack", bundle)
                    .toTypedArray()
            else null
        // Previously held back-stack states are dropped before the saved ones are loaded.
        val backStackStates = impl.backStackStates
        backStackStates.clear()
        // Both keys must be present, otherwise no back-stack id mapping is restored.
        if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
            && bundle.containsKey("android-support-nav:controller:backStackIds")
        ) {
            val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                ?: AppUiHelpers.keyNotFound("android-support-nav:controller:backStackDestIds")
            val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                ?: AppUiHelpers.keyNotFound("android-support-nav:controller:backStackIds")
            var index = 0
            for (destId in destIds) {
                // An empty id is stored for destinations without a saved back stack id.
                impl.backStackMap[destId] = if (ids[index] != "") ids[index] else null
                index++
            }
        }
        if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
            val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                ?: AppUiHelpers.keyNotFound("android-support-nav:controller:backStackStates")
            for (id in stateIds) {
                // Each listed id has its own entry key; ids whose entry is missing are skipped.
                val key = "android-support-nav:controller:backStackStates:$id"
                if (bundle.containsKey(key)) {
                    val states = NavBundleUtils.getSavedStateList(
                        "android-support-nav:controller:backStackStates:$id",
                        bundle
                    )
                    val deque = ArrayDeque<NavBackStackEntryState>(states.size)
                    for (state in states) {
                        // Entries keep their saved order, because each one is appended at the end.
                        deque.addLast(NavBackStackEntryState(state as Bundle))
                    }
                    backStackStates[id] = deque
                }
            }
        }
    }
    if (bundle != null) {
        // A value read as false under default false but true under default true means the key is
        // absent; that case ends up false too.
        val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
        // Missing key reads as null; a stored value is used as is.
        val deepLinkHandled: Boolean? =
            if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
            else handled
        controller.deepLinkHandled = deepLinkHandled ?: false
    }
    return controller
}
