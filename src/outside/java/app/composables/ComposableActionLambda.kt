/*
 * Holds four arguments, a flag value and a branch number so that one of six composable calls can
 * be replayed later as a (Composer, Int) function. invoke switches on index, casts the stored
 * slots back to the types that branch's target expects and passes the composer along with flags
 * derived from p3. Slot numbers do not follow argument order: in branch 4 the first argument of
 * the call comes from p2 and the second from p1.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.graphics.IconImage
import app.input.InputComposables
import app.pages.PageController
import app.pages.PageOptions
import app.pages.PageState
import app.screen.FrameFooter
import app.screen.FrameHeader
import app.screen.FrameState
import app.ui.content.ColumnContent
import app.ui.lambdas.LambdaHolder
import app.util.ActionIcons
import app.util.LayoutColors
import app.util.LayoutComposables
import app.util.LayoutSpacing
import app.util.LayoutState
import app.widgets.PageComposables
import kotlin.jvm.internal.Lambda

/** Re-invokes one of several composables, chosen by [index], with the stored arguments and flags. */
class ComposableActionLambda(
    val p1: Any?,
    val p2: Any?,
    val p5: Any?,
    val p4: Function<*>,
    val p3: Int,
    val index: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes index at 4, so an instance built this way always runs the actionIcon branch; the
     * parameter order matches that call, with p2 first.
     */
    constructor(p2: Function0<*>, p1: Modifier.Companion, p5: IconImage, p4: ColumnContent, p3: Int) :
        this(p1, p2, p5, p4, p3, 4)

    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored p3 with its lowest bit set, so a stored 6 becomes 7, and
        // then pass through updateChangedFlags.
        val realChanged = updateChangedFlags(p3 or 1)
        // Each cast must match what the creator stored for this index, or a ClassCastException is
        // thrown when invoke runs rather than at construction; any index other than 0 to 4,
        // negatives included, falls to layoutContent.
        when (index) {
            0 -> InputComposables.themeRow(
                p1 as ThemeState,
                p2 as Function0<*>,
                p5 as Modifier,
                p4 as LambdaHolder,
                composer,
                realChanged
            )
            1 -> TabIndicators.tabWithIcon(
                p1 as Function3Holder,
                p2 as Function0<*>,
                p5 as TabIcon,
                p4 as LambdaHolder,
                composer,
                realChanged
            )
            2 -> InputComposables.frame(
                p1 as FrameHeader,
                p2 as FrameState,
                p5 as FrameFooter,
                p4 as ColumnContent,
                composer,
                realChanged
            )
            3 -> PageComposables.pageHost(
                p1 as PageState,
                p2 as PageController,
                p5 as PageOptions,
                p4 as ColumnContent,
                composer,
                realChanged
            )
            4 -> ActionIcons.actionIcon(
                p2 as Function0<*>,
                p1 as Modifier.Companion,
                p5 as IconImage,
                p4 as ColumnContent,
                composer,
                realChanged
            )
            else -> LayoutComposables.layoutContent(
                p1 as LayoutState,
                p2 as LayoutSpacing,
                p5 as LayoutColors,
                p4 as ColumnContent,
                composer,
                realChanged
            )
        }
    }
}
