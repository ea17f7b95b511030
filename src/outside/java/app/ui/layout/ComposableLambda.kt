/*
 * Wraps a stored composable content lambda in one of 25 fixed bodies and runs it when Compose
 * calls this object with a composer and changed flags. The case is set once at construction, so
 * each instance always takes the same branch of invoke. Most branches first decide whether to
 * skip. They then run content inside a layout, a text style or a content-alpha provider, or hand
 * it to Panels, Sections or ItemLayout. Cases 3, 5 and 11 build a second instance with another
 * case id, so one body is layered inside another.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda as RuntimeComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.ui.dimens.ItemDimens
import app.ui.dimens.PrimaryBoxSize
import app.ui.dimens.SecondaryBoxSize
import app.ui.effects.LayerBlocks
import app.ui.item.ItemLayout
import app.ui.item.ItemSpacing
import app.ui.menu.MenuLambdas
import app.ui.panel.Panels
import app.ui.section.Sections
import app.util.Preconditions

/** Composable lambda bodies, selected by [caseId], around a wrapped [content] lambda. */
class ComposableLambda(
    private val content: RuntimeComposableLambda,
    private val caseId: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : (Composer, Int) -> Unit {

    /**
     * Fixes caseId at 17, which hands content to ItemLayout.item. The leading Int only picks this
     * overload and is never stored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int, content: RuntimeComposableLambda) : this(content, 17, 0.toByte()) {
        // The spacing constant is read but its value is not used.
        ItemLayout.defaultSpacing
        ItemLayout.defaultSpacing
    }

    /**
     * Fixes caseId at 24, the weighted box that shows the more-options menu.
     */
    constructor(content: RuntimeComposableLambda) : this(content, 24, 0.toByte()) {
        // The menu content is read but its value is not used.
        MenuLambdas.menuContent
    }

    /**
     * Lets a caller pick any case. The middle Int only separates this overload from the primary
     * constructor and is dropped.
     */
    constructor(
        content: RuntimeComposableLambda,
        @Suppress("UNUSED_PARAMETER") ignored: Int,
        caseId: Int
    ) : this(content, caseId, 0.toByte())

    /**
     * The changed bits decide skipping: when the low two bits equal 2 and the composer can skip,
     * the group is skipped. For example, changed = 6 gives 6 and 3 = 2, so it may skip, while
     * changed = 0 gives 0, so the body runs. Every skip branch calls skipToGroupEnd so the
     * composer's group stays balanced.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // caseId is never changed after construction. Any value outside 0..24 falls to the plain
        // pass-through at the end.
        when (caseId) {
            // shouldExecute takes "parameters changed" as its first argument and the low force bit
            // as its second, and returns false when the composer may skip.
            0 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) content.invoke(F.U.a, composer, 6) else composer.skipToGroupEnd()
            // Panels.panel does its own skip check, so no test is made here. The flags passed on
            // come from updateChangedFlags, not from the caller's changed.
            1 -> Panels.panel(content, composer, updateChangedFlags(7))
            // Body reused by case 3: content runs with the subtitle1 text style from the current
            // MaterialTheme.
            2 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.runComposable { ProvideTextStyle(MaterialTheme.typography.subtitle1) { content.invoke(composer, 0) } } else composer.skipToGroupEnd()
            3 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.runComposable {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        // Case 2 runs inside the high-alpha provider, so content gets both the
                        // subtitle1 style and full content alpha.
                        ComposableLambda(content, 2, 0.toByte()).invoke(composer, 0)
                    }
                }
            } else composer.skipToGroupEnd()
            4 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.runComposable { ProvideTextStyle(MaterialTheme.typography.body2) { content.invoke(composer, 0) } } else composer.skipToGroupEnd()
            // Same layering as case 3, but with medium alpha around the body2 style of case 4.
            5 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.runComposable {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                        ComposableLambda(content, 4, 0.toByte()).invoke(composer, 0)
                    }
                }
            } else composer.skipToGroupEnd()
            // Like case 3, but content runs directly with high alpha and no text style.
            6 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.runComposable {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { content.invoke(composer, 0) }
                }
            } else composer.skipToGroupEnd()
            7 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.runComposable {
                    // content receives the Row's scope as its receiver, so it can use row-only
                    // modifiers. The 6 passed as flags matches the other scoped calls in this
                    // class.
                    Row(androidx.compose.foundation.layout.c_2.b, F.j_2.b, n0.c_2.v) { content.invoke(this, composer, 6) }
                }
            } else composer.skipToGroupEnd()
            // Unlike case 9, this checks skipping here and passes 0 flags to Sections.section.
            8 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) Sections.section(content, composer, 0) else composer.skipToGroupEnd()
            // No skip check here: Sections.section gets flags from updateChangedFlags and decides
            // for itself.
            9 -> Sections.section(content, composer, updateChangedFlags(1))
            // content is called with the shared RowScopeInstance even though no Row is created
            // here.
            10 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) content.invoke(RowScopeInstance, composer, 0) else composer.skipToGroupEnd()
            11 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.runComposable {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        // Runs case 10 under high alpha, so the row-scoped content also gets full
                        // content alpha.
                        ComposableLambda(content, 10, 0.toByte()).invoke(composer, 0)
                    }
                }
            } else composer.skipToGroupEnd()
            // Same as case 7 but vertical: content gets the ColumnScope as its receiver.
            12 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.runComposable { Column { content.invoke(this, composer, 6) } } else composer.skipToGroupEnd()

            13 -> {
                // From here on, the skip test is written out instead of using shouldExecute: it
                // skips only when nothing changed and the composer is currently skipping.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Box draws content in a graphics layer set up by LayerBlocks.primary.
                    // Case 14 is the same with LayerBlocks.secondary.
                    composer.runComposable {
                        Box(
                            Modifier.graphicsLayer(LayerBlocks.primary),
                            content = { content.invoke(composer, 0) }
                        )
                    }
                }
            }

            14 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable {
                        Box(
                            Modifier.graphicsLayer(LayerBlocks.secondary),
                            content = { content.invoke(composer, 0) }
                        )
                    }
                }
            }

            15 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Pads by ItemLayout.slotPadding and aligns the box to the start edge inside
                    // its horizontal parent.
                    composer.runComposable {
                        Box(
                            Modifier.padding(ItemLayout.slotPadding).then(HorizontalAlignElement(Alignment.Start)),
                            content = { content.invoke(composer, 0) }
                        )
                    }
                }
            }

            16 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // LayoutWeightElement needs a weight greater than zero; this check enforces
                    // that rule before the weight is used.
                    if (!(1.0f > 0.0f)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero")
                    }
                    composer.runComposable {
                        Box(
                            LayoutWeightElement(1.0f, false)
                                .padding(ItemLayout.weightedSlotPadding)
                                .then(HorizontalAlignElement(Alignment.Start)),
                            content = { content.invoke(composer, 0) }
                        )
                    }
                }
            }

            17 -> {
                // No skip check: ItemLayout.item receives flags from updateChangedFlags and
                // handles skipping itself.
                val flags = updateChangedFlags(439)
                ItemLayout.defaultSpacing
                ItemLayout.defaultSpacing
                ItemLayout.item(content, composer, flags)
            }

            18 -> {
                // Builds a Row with the default Modifier and passes its RowScope to content.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable {
                        Row(
                            Modifier,
                            F.j_2.b,
                            n0.c_2.v,
                            content = { content.invoke(this, composer, 6) }
                        )
                    }
                }
            }

            // Cases 19 and 20 both put content in a plain Column with its ColumnScope as receiver.
            19 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable {
                        Column(
                            Modifier,
                            content = { content.invoke(this, composer, 6) }
                        )
                    }
                }
            }

            20 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable {
                        Column(
                            Modifier,
                            content = { content.invoke(this, composer, 6) }
                        )
                    }
                }
            }

            21 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable {
                        // The Box size comes from PrimaryBoxSize; case 22 is the same with
                        // SecondaryBoxSize.
                        Box(
                            androidx.compose.foundation.layout.c_2.k(Modifier, PrimaryBoxSize.width, PrimaryBoxSize.height),
                            n0.c_2.e,
                            content = { content.invoke(composer, 0) }
                        )
                    }
                }
            }

            22 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable {
                        Box(
                            androidx.compose.foundation.layout.c_2.k(Modifier, SecondaryBoxSize.width, SecondaryBoxSize.height),
                            n0.c_2.e,
                            content = { content.invoke(composer, 0) }
                        )
                    }
                }
            }

            23 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable {
                        // The Box gets a minimum size from ItemDimens.minSize.
                        Box(
                            androidx.compose.foundation.layout.c_2.b(Modifier, ItemDimens.minSize, 0.0f, 2),
                            content = { content.invoke(composer, 0) }
                        )
                    }
                }
            }

            // Shows MenuLambdas.moreOptionsMenu rather than content. Here content only decides the
            // start padding: ItemSpacing.contentStartPadding when it is non-null, else 0.dp.
            24 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (!(1.0f > 0.0f)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weight of 1 with fill = true makes the box take the remaining space in
                    // its parent.
                    composer.runComposable {
                        Box(
                            LayoutWeightElement(1.0f, true).padding(
                                start = if (content != null) ItemSpacing.contentStartPadding else 0.dp,
                                end = 0.dp
                            ),
                            content = { MenuLambdas.moreOptionsMenu.invoke(composer, 0) }
                        )
                    }
                }
            }

            else -> {
                // Same skip rule as the cases above, for any caseId with no branch of its own.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // content runs with no wrapper and 0 flags, so any skipping inside it is left
                    // to its own check.
                    content.invoke(composer, 0)
                }
            }
        }
    }
}

/** Runs a composable block with this composer, the way a compiled composable lambda is called. */
@Suppress("UNCHECKED_CAST")
private fun Composer.runComposable(block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke(this, 0)
}
