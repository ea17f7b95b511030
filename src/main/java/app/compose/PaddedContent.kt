/*
 * Wraps content that takes padding so Compose can skip it while the padding is unchanged; both
 * kind branches behave the same.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class PaddedContent(
    private val kind: Int,
    private val content: (PaddingValues, Composer, Int) -> Any?
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Record whether the padding changed so an unchanged call can be skipped
        var dirty = changed
        if ((dirty and 6) == 0) {
            // With bits 6 clear the padding's state is unknown, so the composer decides: 4 for
            // changed, 2 for equal.
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        when (kind) {
            0 -> {
                // Example: changed 16 with equal padding gives dirty 18, and 18 and 0x13 is 18, so
                // a skipping composer skips.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val intValue = dirty and 0xe
                    content.invoke(padding, composer, intValue)
                }
            }
            else -> {
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val intValue = dirty and 0xe
                    content.invoke(padding, composer, intValue)
                }
            }
        }
    }
}
