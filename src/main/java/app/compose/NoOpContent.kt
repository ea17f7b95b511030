/*
 * Box content that draws nothing, skipping its group when the flags report no change and the
 * composer allows skipping.
 */
package app.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

object NoOpContent : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
