/*
 * Shows each snackbar handed to the host slot through SnackbarViews.show, using one shared
 * instance.
 */
package app.ui.content2

import app.snackbar.SnackbarViews
import material.SnackbarData
import runtime.Composer

/** Snackbar slot content: every snackbar is shown through [SnackbarViews.show]. */
class SnackbarContent : Function3<SnackbarData, Composer, Int, Unit> {

    override fun invoke(it: SnackbarData, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(it)) 4 else 2
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the bits under 0xe are passed on; with changed 0 and changed data, flags is 4
            // and 4 is forwarded.
            SnackbarViews.show(it, null, null, composer, flags and 0xe)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SnackbarContent()
    }
}
