/*
 * Chooses the screen body from the device orientation. Landscape configurations get the landscape
 * layout and all others get the portrait one, and both receive the same size class, spacing and
 * callbacks.
 */
package app.ui.content2

import android.content.res.Configuration
import app.orientation.OrientationLayouts
import app.state.ScreenState
import app.ui.layout.PaddingValues
import runtime.Composer

/** Screen body that picks the landscape or the portrait layout from the configuration. */
class OrientationContent(
    @JvmField val configuration: Configuration,
    @JvmField val sizeClass: ScreenState,
    @JvmField val innerSpacing: Float,
    @JvmField val onBack: () -> Unit,
    @JvmField val onHome: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {
        // Skips only when changed and 0x11 equals 16 and the composer is skipping, for example
        // changed 16.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Each branch opens its own replace group with a distinct key and closes it, so a
            // change of orientation swaps the whole group.
            composer.startReplaceGroup(1684594)
            OrientationLayouts.landscapeContent(null, sizeClass, innerSpacing, onBack, onHome, composer, 0)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1987123)
            OrientationLayouts.portraitContent(null, sizeClass, innerSpacing, onBack, onHome, composer, 0)
            composer.end(false)
        }
    }
}
