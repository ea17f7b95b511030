/*
 * Draws one column of the date grid. Each date in m_2.v0(rows[index]) becomes a small rounded
 * cell, filled with selectedColor when the date is in selectedDates and with unselectedColor
 * otherwise. Today's cell also gets a 1dp border in borderColor. WeekRowBuilder creates this
 * object with the rows and selection settings.
 */
package app.calendar.week

import Rb.m_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.LocalDate

class WeekRowItem(
    val rows: List<List<LocalDate>>,
    val selectedDates: Set<LocalDate>,
    val selectedColor: Color,
    val unselectedColor: Color,
    val today: LocalDate,
    val borderColor: Color
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // The composer is compared only when the caller left the bits unset: the scope bits are 4
        // for changed and 2 for same, and the index bits are 0x20 and 0x10.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // The body re-runs unless the masked bits equal 0x92; a new index sets 0x20 and forces a
        // redraw.
        if (composer.shouldExecute(parametersChanged = changed and 0x93 != 0x92, flags = changed and 1)) {
            val row = rows[index]
            Column(Modifier) {
                for (date in m_2.v0(row)) {
                    // A 12dp box minus 2dp of padding leaves an 8dp square. For example, a
                    // selected date that is today gets selectedColor plus the 1dp border, while
                    // every other date gets a 0dp border in Color.h.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .padding(2.dp)
                            .background(
                                color = if (selectedDates.contains(date)) selectedColor else unselectedColor,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .clip(RoundedCornerShape(2.dp))
                            .border(
                                width = if (date == today) 1.dp else 0.dp,
                                color = if (date == today) borderColor else Color.h,
                                shape = RoundedCornerShape(2.dp)
                            )
                    )
                }
            }
        } else composer.skipToGroupEnd()
    }
}
