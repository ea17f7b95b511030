/*
 * Packs many unrelated two-argument callbacks into one Function2, where the kind fixed at
 * construction selects the body that invoke runs. Kinds 0, 1, 2 and 6 redraw a composable when the
 * Compose runtime restarts its scope, as ColorPalette arranges for kind 0. Kinds 3, 4 and 8
 * through 14 are fold steps over coroutine context elements, taking the running accumulator first
 * and the element second. Kind 7 compares two nullable ints and kind 5 prints a line. Every other
 * kind turns a NavController's back stack and related state into a Bundle for saving.
 */
package app.nav

import about.AboutScreen
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import Ub.b_2
import sc.x_2
import screens.Screens
import app.util.AppUtils
import app.workout.Exercise

/**
 * Two-argument callbacks, the one to run is chosen by [kind].
 */
class LambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The changed flags are not needed by the dispatched calls.
    constructor(changed: Int, kind: Int) : this(kind)

    /**
     * Each branch casts its arguments first, so a wrong type for the chosen kind throws a
     * ClassCastException before any work is done. The Int given to the composable kinds is cast
     * but not used; updateChangedFlags(1) is passed instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1Composer = p1 as Composer
                p2 as Int
                ColorPalette.showPalette(updateChangedFlags(1), p1Composer)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                AboutScreen(updateChangedFlags(1), composer)
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                p2 as Int
                AppUtils.ReminderOptions(updateChangedFlags(1), composer)
                return Unit
            }

            3 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins element strings with commas: starting from an empty string, elements A and
                // then B give "A" and then "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            4 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    // the continuation interceptor is always kept last
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) {
                        b_2(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            b_2(interceptor, result)
                        } else {
                            b_2(interceptor, b_2(element, left))
                        }
                    }
                }
                return result
            }

            5 -> {
                p1 as Exercise
                p2 as Int
                // Only prints a line; the exercise and the int are cast to check their types and
                // otherwise ignored.
                println("Test result saved")
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                p2 as Int
                Screens.Content(updateChangedFlags(1), composer)
                return Unit
            }
            7 -> {
                // 7 is ordered as 0
                val leftInt = p1 as Int?
                val rightInt = p2 as Int?
                val left = if (leftInt == 7) 0 else leftInt
                val right = if (rightInt == 7) 0 else rightInt
                // Both values must be non-null or the !! throws. Comparing 7 with 3 compares 0
                // with 3 and returns a negative number.
                return left!!.compareTo(right!!)
            }


            8 -> {
                val flag = p1 as Boolean
                p2 as CoroutineContext.Element
                // Passes the flag through whatever the element is, so a fold with this step
                // returns its initial value.
                return flag
            }
            9 -> {
                // Adds each element to the accumulated context; kind 10 does the same.
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            10 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            11 -> {
                val count = p1 as Int
                p2 as CoroutineContext.Element
                // Counts elements: folding three elements from 0 gives 3.
                return count + 1
            }
            12 -> {
                val element = p2 as CoroutineContext.Element
                // Folding from 0, the first thread context element is returned as itself. The next
                // one sees a non-Int accumulator, treats it as 1 and returns 2, and the one after
                // returns 3. Other elements leave the accumulator unchanged.
                if (element is ThreadContextElement<*>) {
                    val count = (p1 as? Int) ?: 1
                    return if (count == 0) element else count + 1
                }
                return p1
            }

            13 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first thread context element met and ignores later ones; if there is
                // none, the result stays null.
                return found ?: (element as? ThreadContextElement<*>)
            }

            14 -> {
                val state = p1 as x_2
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Each thread context element is updated with state.a. Its returned value and
                    // the element itself are stored at the same index d of b and c, then d
                    // advances, so b and c need room for every such element.
                    val value = element.updateThreadContext(state.a)
                    val index = state.d
                    state.b[index] = value
                    state.d = index + 1
                    state.c[index] = element
                }
                return state
            }

            else -> {
                p1 as SaverScope
                // navigatorState stays null until some part has something to write, and that null
                // is what the branch returns when nothing does.
                val navController = p2 as NavController
                val impl = navController.b

                val navigatorNames = ArrayList<String>()
                val navigatorStates = bundleOf()
                for ((name, navigator) in impl.s_3.a.toMap()) {
                    // no navigator adds a saved state here, so the names list stays empty
                }

                var navigatorState: Bundle? = if (navigatorNames.isNotEmpty()) {
                    val state = bundleOf()
                    AppUtils.putStringList(
                        navigatorStates,
                        "android-support-nav:controller:navigatorState:names",
                        navigatorNames
                    )
                    AppUtils.putBundleValue(
                        state,
                        "android-support-nav:controller:navigatorState",
                        navigatorStates
                    )
                    state
                } else null

                val backQueue = impl.f
                if (backQueue.isNotEmpty()) {
                    if (navigatorState == null) {
                        navigatorState = bundleOf()
                    }
                    val backStack = ArrayList<Bundle>()
                    // Each back stack entry is saved as a bundle of its string id, destination id,
                    // arguments and saved state. Null arguments become an empty bundle, so the
                    // args key is always present.
                    for (entry in backQueue) {
                        val destinationId = entry.b.b.b
                        val entryImpl = entry.s
                        var args = entryImpl.a()
                        val entrySavedState = bundleOf()
                        entryImpl.h.p(entrySavedState)
                        val entryBundle = bundleOf()
                        AppUtils.putString("nav-entry-state:id", entry.f, entryBundle)
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId)
                        if (args == null) {
                            args = bundleOf()
                        }
                        AppUtils.putBundleValue(entryBundle, "nav-entry-state:args", args)
                        AppUtils.putBundleValue(entryBundle, "nav-entry-state:saved-state", entrySavedState)
                        backStack.add(entryBundle)
                    }
                    navigatorState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }

                val backStackMap = impl.l
                if (backStackMap.isNotEmpty()) {
                    if (navigatorState == null) {
                        navigatorState = bundleOf()
                    }
                    // Destination ids and back stack ids go into two parallel lists with matching
                    // indexes. For example, {5 to "x", 9 to null} becomes [5, 9] and ["x", ""],
                    // since a null id is stored as an empty string.
                    val destinationIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destinationId, backStackId) in backStackMap) {
                        destinationIds[index] = (destinationId as Number).toInt()
                        index++
                        backStackIds.add(backStackId ?: "")
                    }
                    navigatorState.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
                    AppUtils.putStringList(navigatorState, "android-support-nav:controller:backStackIds", backStackIds)
                }

                val backStackStates = impl.m
                if (backStackStates.isNotEmpty()) {
                    if (navigatorState == null) {
                        navigatorState = bundleOf()
                    }
                    val stateIds = ArrayList<String>()
                    // Each state id gets its own key, such as backStackStates:home for id home.
                    // The ids are then listed under backStackStates so a reader can find those
                    // keys.
                    for ((stateId, states) in backStackStates) {
                        stateIds.add(stateId)
                        val stateBundles = ArrayList<Bundle>()
                        for (state in states) {
                            val entryState = state.a
                            val stateBundle = bundleOf()
                            AppUtils.putString("nav-entry-state:id", entryState.b as String?, stateBundle)
                            stateBundle.putInt("nav-entry-state:destination-id", entryState.a)
                            var args = entryState.c as Bundle?
                            if (args == null) {
                                args = bundleOf()
                            }
                            AppUtils.putBundleValue(stateBundle, "nav-entry-state:args", args)
                            // Unlike arguments, a null saved state is passed as it is rather than
                            // replaced with an empty bundle.
                            AppUtils.putBundleValue(stateBundle, "nav-entry-state:saved-state", entryState.d as Bundle?)
                            stateBundles.add(stateBundle)
                        }
                        navigatorState.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$stateId",
                            stateBundles
                        )
                    }
                    AppUtils.putStringList(navigatorState, "android-support-nav:controller:backStackStates", stateIds)
                }

                // The deep-link flag is written only when it is true, so its key is absent
                // otherwise.
                if (navController.e) {
                    if (navigatorState == null) {
                        navigatorState = bundleOf()
                    }
                    navigatorState.putBoolean("android-support-nav:controller:deepLinkHandled", navController.e)
                }
                // Null when there was no back stack, no back stack ids, no saved back stack states
                // and no handled deep link.
                return navigatorState
            }
        }
    }
}
