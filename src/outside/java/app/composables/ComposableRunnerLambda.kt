/*
 * Captures up to seven arguments plus a Boolean and a flag value so that one of three composables
 * can be called again later through the (Composer, Int) interface. Each secondary constructor
 * fixes index for one target and assigns the slots in the types that target expects; invoke
 * switches on index, casts the slots back and forwards the composer with flags derived from p3.
 * Slot numbers are not in argument order, and p1 and p2 hold different types depending on which
 * constructor ran.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.defaults.DefaultContents
import app.fields.InputValue
import app.input.InputComposables
import app.interaction.InteractionState
import app.shapes.ShapeSpec
import app.ui.content.ColumnContent
import app.ui.lambdas.LambdaHolder
import app.ui.layout.PaddingValues2
import app.util.ControlColors
import app.util.ToggleColors
import app.util.ToggleComposables
import app.util.ToggleState
import app.util.ViewModelFactoryProvider
import kotlin.jvm.internal.Lambda

/** Re-invokes one of several composables, chosen by [index], with the stored arguments and flags. */
class ComposableRunnerLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructor that ran (0, 1 or 2) and never changed afterwards.
     */
    val index: Int
    val p1: Any?
    val p2: Any?
    val p7: Any?
    val p5: Any?
    val p8: Boolean
    val p6: Any?
    val p4: Any?
    val p3: Int

    /**
     * ThemeState form: sets index 0, which runs selectableThemeRow.
     */
    constructor(
        p1: ThemeState,
        p2: Function0<*>,
        p7: LambdaHolder,
        p5: Modifier.Companion,
        p8: Boolean,
        p6: Function0<*>,
        p4: ColumnContent,
        p3: Int
    ) : super(2) {
        this.index = 0
        this.p1 = p1
        this.p2 = p2
        this.p7 = p7
        this.p5 = p5
        this.p8 = p8
        this.p6 = p6
        this.p4 = p4
        this.p3 = p3
    }

    /**
     * ToggleState form: sets index 2, which invoke reaches through its else branch.
     */
    constructor(
        p1: ToggleState,
        p5: Modifier.Companion,
        p8: Boolean,
        p2: ToggleColors,
        p6: ShapeSpec,
        p4: ColumnContent,
        p7: ColumnContent,
        p3: Int
    ) : super(2) {
        this.index = 2
        this.p1 = p1
        this.p5 = p5
        this.p8 = p8
        this.p2 = p2
        this.p6 = p6
        this.p4 = p4
        this.p7 = p7
        this.p3 = p3
    }

    /**
     * Sets index 1 for providerControl; here p1 accepts any Modifier, not only the companion
     * object.
     */
    constructor(
        p2: Function0<*>,
        p1: Modifier,
        p8: Boolean,
        p6: InputValue,
        p7: ControlColors,
        p5: InteractionState,
        p4: PaddingValues2,
        p3: Int
    ) : super(2) {
        this.index = 1
        val defaultContent = DefaultContents.content
        this.p2 = p2
        this.p1 = p1
        this.p8 = p8
        this.p6 = p6
        this.p7 = p7
        this.p5 = p5
        this.p4 = p4
        this.p3 = p3
    }

    override fun invoke(composer: Composer, changed: Int) {
        // In every branch the stored p3 gets its lowest bit set before updateChangedFlags, so a
        // stored 4 becomes 5.
        val realChanged = updateChangedFlags(p3 or 1)
        when (index) {
            0 -> InputComposables.selectableThemeRow(
                p1 as ThemeState,
                p2 as Function0<*>,
                p7 as LambdaHolder,
                p5 as Modifier.Companion,
                p8,
                p6 as Function0<*>,
                p4 as ColumnContent,
                composer,
                realChanged
            )
            // Reads DefaultContents.content before the call, just as the matching constructor
            // does.
            1 -> {
                val defaultContent = DefaultContents.content
                ViewModelFactoryProvider.providerControl(
                    p2 as Function0<*>,
                    p1 as Modifier,
                    p8,
                    p6 as InputValue,
                    p7 as ControlColors,
                    p5 as InteractionState,
                    p4 as PaddingValues2,
                    composer,
                    realChanged
                )
            }
            else -> ToggleComposables.toggleRow(
                p1 as ToggleState,
                p5 as Modifier.Companion,
                p8,
                p2 as ToggleColors,
                p6 as ShapeSpec,
                p4 as ColumnContent,
                p7 as ColumnContent,
                composer,
                realChanged
            )
        }
    }
}
