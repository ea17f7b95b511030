/*
 * Stores three untyped slots, a flag value and a branch number so that one of thirteen composable
 * calls can be replayed later as a (Composer, Int) function. The primary constructor takes index
 * directly, while the secondary ones fix it or pass it through; invoke switches on index and casts
 * p1, p2 and p3 to whatever the chosen branch expects. Most branches pass flags derived from p4,
 * but branches 9 and 10 handle p4 differently, and branch 11 hosts a platform View instead of
 * calling a composable helper.
 */
package app.composables

import android.content.Context
import android.support.v4.media.session.AlignedContainers
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.util.call
import app.containers.ContainerSpec
import app.fontscale.FontScaleComposables
import app.graphics.IconImage
import app.input.InputComposables
import app.screen.ClickableFrames
import app.screen.ScreenSlot
import app.slots.SlotComposables
import app.ui.DispatchState
import app.ui.Dispatchers
import app.ui.content.ColumnContent
import app.ui.lambdas.LambdaHolder
import app.ui.layout.PaddingValues2
import app.ui.menu.MenuLambdas
import app.util.MenuState
import app.util.MenuStyle
import app.util.ProviderState
import app.util.ViewModelFactoryProvider
import app.widgets.IconComposables
import kotlin.jvm.internal.Lambda

/** Re-invokes one of several composables, chosen by [index], with the stored arguments and flags. */
class DispatchLambda(
    val p4: Int,
    val index: Int,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Always selects branch 9, whatever is passed as the fifth argument.
     */
    constructor(p1: MenuState, p2: Modifier.Companion, p3: MenuStyle, p4: Int, ignoredIndex: Int) :
        this(p4, 9, p1, p2, p3)

    /**
     * General form: the caller picks index, and the first parameter is stored in p2.
     */
    constructor(p2: Function0<*>, p1: Any?, p3: ColumnContent, p4: Int, index: Int) :
        this(p4, index, p1, p2, p3)

    /**
     * Fixes index 1, matching the string, icon and callback order that labeledTab takes.
     */
    constructor(p1: String, p2: TabIcon, p3: Function0<*>, p4: Int) :
        this(p4, 1, p1, p2, p3)

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of p4 is set before updateChangedFlags, so a stored 4 becomes 5.
        val realChanged = updateChangedFlags(p4 or 1)
        // Indices 0 to 11 have explicit branches; any other value runs iconAction, with p2 as its
        // callback.
        when (index) {
            // The Modifier companion is passed directly, because no slot holds a modifier in this
            // branch.
            0 -> InputComposables.themeRow(
                p1 as ThemeState,
                p2 as Function0<*>,
                Modifier,
                p3 as LambdaHolder,
                composer,
                realChanged
            )
            1 -> TabIndicators.labeledTab(
                p1 as String,
                p2 as TabIcon,
                p3 as Function0<*>,
                composer,
                realChanged
            )
            2 -> TabIndicators.tab(
                p1 as Function3Holder,
                p2 as Function0<*>,
                p3 as LambdaHolder,
                composer,
                realChanged
            )
            3 -> Dispatchers.host(
                p1 as DispatchState,
                p2 as Modifier,
                p3 as Function2<*, *, *>,
                composer,
                realChanged
            )
            4 -> {
                // p2 must hold an Array; provide gets a copy, so changes made by the callee do not
                // reach the array stored here.
                val keys = p2 as Array<Any?>
                (p1 as FontScaleComposables).provide(
                    keys.copyOf(),
                    p3 as Function1<*, *>,
                    composer,
                    realChanged
                )
            }
            5 -> AlignedContainers.container(
                p1 as ContainerSpec,
                p2 as Alignment,
                p3 as ColumnContent,
                composer,
                realChanged
            )
            6 -> ClickableFrames.clickableFrame(
                p2 as Function0<*>,
                p1 as PaddingValues2,
                p3 as ColumnContent,
                composer,
                realChanged
            )
            7 -> SlotComposables.slotContent(
                p1 as ScreenSlot,
                p2 as Modifier,
                p3 as Function3<*, *, *, *>,
                composer,
                realChanged
            )
            8 -> ViewModelFactoryProvider.providerContent(
                p1 as ProviderState,
                p2 as Modifier.Companion,
                p3 as ColumnContent,
                composer,
                realChanged
            )
            // Stored flags go in as an argument; the changed flags are fixed.
            9 -> MenuLambdas.menu(
                p1 as MenuState,
                p2 as Modifier.Companion,
                p3 as MenuStyle,
                p4,
                composer,
                updateChangedFlags(1)
            )
            // Here p4 goes through updateChangedFlags first and the low bit is set afterwards, the
            // reverse of realChanged's order; p2 and p3 become the content lambda's two arguments.
            10 -> (p1 as ColumnContent).invoke(p2, p3, composer, updateChangedFlags(p4) or 1)
            // p1 builds the view and p3 runs when the view is updated; both are cast to the
            // function types this call requires. The composable runs inside a composable lambda
            // invoked with this composer.
            11 -> composer.call {
                AndroidView(
                    p1 as (Context) -> View,
                    p2 as Modifier,
                    p3 as (View) -> Unit
                )
            }
            else -> IconComposables.iconAction(
                p2 as Function0<*>,
                p1 as IconImage,
                p3 as ColumnContent,
                composer,
                realChanged
            )
        }
    }
}
