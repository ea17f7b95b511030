/*
 * Bundles many small one-argument operations into one function object, and the integer kind picks
 * the branch each time invoke runs. The branches configure navigation options, look up a
 * destination's parent, set layer alpha and semantics, register screens, format numbers and unwrap
 * contexts. Most branches first cast input to the type they expect, so a wrong argument throws
 * ClassCastException instead of returning null. The kind is fixed at construction and is the only
 * state. Branch 5 relies on OptionsLambda(3) and PopUpOptions to supply the flags it copies.
 */
package app.navigation2

import android.content.Context
import android.content.ContextWrapper
import app.ui.helpers.WorkoutScreenUi
import app.viewmodel.CreationArgs
import concurrency.DispatcherElement
import content.ContentSlots
import contexts.ContextElement
import datastorage.ReadFailure
import drawing.DrawTarget
import entries.Entry
import graphics.LayerScope
import app.habit.model.Habit
import java.time.LocalDate
import kotlin.random.Random
import lazylists.ListScope
import lifecycle.LifecycleUtils
import lists.ListItems
import navgraph.Destination
import navgraph.GraphBuilder
import navgraph.OptionsBuilder
import navgraph.OptionsLambda
import navgraph.PopUpOptions
import preferences.PreferenceMap
import semantics.SemanticsProps
import semantics.SemanticsSetters
import ui.navigation.Screen
import ui.navigation.ScreenContents

/**
 * Applies the behaviour picked by kind to input. Several kinds only check the input's type and
 * return Unit.
 */
class FocusRequesterLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind outside 0..28, negative ones included, reaches the final branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Each call builds a new handle from the creation arguments and wraps it in a new
            // HandleViewModel.
            0 -> HandleViewModel(LifecycleUtils.createHandle(input as CreationArgs))
            1 -> {
                val destination = input as Destination
                val parent = destination.parent
                // The parent is returned only when its graph id equals the destination's own id;
                // otherwise the result is null.
                if (parent != null && parent.graphImpl.id == destination.impl.id) parent else null
            }
            2 -> {
                val destination = input as Destination
                val parent = destination.parent
                // This is the same rule as kind 1, so a change to one should be made to both.
                if (parent != null && parent.graphImpl.id == destination.impl.id) parent else null
            }
            3 -> {
                val options = input as OptionsBuilder
                // The builder is changed in place and the result is Unit, so this branch is used
                // only for its side effect.
                options.singleTop = true
                Unit
            }
            4 -> (input as Destination).impl.id
            5 -> {
                val options = input as OptionsBuilder
                val configure = OptionsLambda(3)
                // Resets pop-up to id 0, non-inclusive. OptionsLambda(3) is then applied to a
                // fresh PopUpOptions, and its flags are copied over.
                options.popUpToId = 0
                options.inclusive = false
                val popUp = PopUpOptions()
                // This must run before the two copies below, or they would read the PopUpOptions
                // defaults.
                configure.invoke(popUp)
                options.inclusive = popUp.inclusive
                options.saveState = popUp.saveState
                Unit
            }
            6 -> {
                // Only the cast runs here: any String is accepted and ignored, and any other type
                // throws.
                input as String
                Unit
            }
            7 -> {
                input as String
                Unit
            }
            8 -> {
                input as DrawTarget
                Unit
            }
            9 -> {
                input as Habit
                Unit
            }
            // The previous calendar day, e.g. 2024-03-01 becomes 2024-02-29.
            10 -> (input as LocalDate).minusDays(1L)
            // Kind 11 behaves exactly like kind 10.
            11 -> (input as LocalDate).minusDays(1L)
            12 -> {
                val props = input as SemanticsProps
                // The description is set on props in place, and the branch returns Unit, not the
                // props.
                SemanticsSetters.setDescription(props, "User Profile Button")
                Unit
            }
            13 -> {
                val layer = input as LayerScope
                layer.setAlpha(0.8f)
                Unit
            }
            14 -> {
                val layer = input as LayerScope
                // Alpha 0.6 is fainter than the 0.8 used by kind 13.
                layer.setAlpha(0.6f)
                Unit
            }
            15 -> {
                val builder = input as GraphBuilder
                // Two screens are added to the same builder in a set order, About first, each
                // keyed by its enum name.
                WorkoutScreenUi.addTask(builder, Screen.About.name, ScreenContents.about)
                WorkoutScreenUi.addTask(builder, Screen.HelpAndSupport.name, ScreenContents.helpAndSupport)
                Unit
            }
            16 -> {
                val popUp = input as PopUpOptions
                popUp.inclusive = true
                Unit
            }
            17 -> {
                input as ReadFailure
                // The failure's details are dropped and a new PreferenceMap built with true is
                // returned, so a failed read yields a map, not an error.
                PreferenceMap(true)
            }
            18 -> {
                val value = input as Float
                // One decimal place in the default locale, e.g. 72.46f gives "72.5".
                String.format("%.1f", value)
            }
            19 -> {
                input as Int
                Unit
            }
            20 -> {
                val value = input as Float
                // The format depends on the default locale, so some locales print a comma, e.g.
                // "72,5".
                String.format("%.1f", value)
            }
            21 -> {
                val scope = input as ListScope
                ListItems.item(scope, ContentSlots.listContent)
                Unit
            }
            22 -> (input as Entry).key
            // nextInt(2147418112) yields 0..2147418111, so the result lies in 65536..2147483647
            // (Int.MAX_VALUE).
            23 -> Random.Default.nextInt(2147418112) + 65536
            // There is no cast here, so any type is accepted: null gives true, and anything else
            // gives false.
            24 -> input == null
            // Integer division truncates toward zero: 5 gives 2, -5 gives -2.
            25 -> (input as Int) / 2
            26 -> {
                val element = input as ContextElement?
                if (element is DispatcherElement) element else null
            }
            27 -> {
                // As with kind 19, only the cast runs, and the value is ignored.
                input as Long
                Unit
            }
            28 -> {
                val context = input as Context
                // Unwraps one wrapper level only; a plain Context yields null.
                if (context is ContextWrapper) context.baseContext else null
            }
            else -> {
                val context = input as Context
                // Kinds without their own branch behave exactly like kind 28.
                if (context is ContextWrapper) context.baseContext else null
            }
        }
    }
}
