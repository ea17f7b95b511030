/*
 * A lazy-list item that draws the header for one week index, or lets Compose skip it when nothing
 * changed.
 */
package callato

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.WeekDayHeader

internal class WeekHeader(val weekIndex: Int, val showTitle: Boolean) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            WeekDayHeader(null, weekIndex, showTitle, composer, 0)
        }
    }
}
