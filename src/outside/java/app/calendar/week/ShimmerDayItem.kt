/*
 * Draws one column of a loading placeholder grid. Each date in m_2.v0 of the list at index becomes
 * a small rounded cell, tinted with baseColor at 20% alpha and then covered by a shimmering
 * onSurface layer. Today's cell gets a highlight border, so the current day can still be seen
 * while data loads. ShimmerRowBuilder creates one instance with all the date lists, and the list
 * calls it once for each index.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import java.time.LocalDate

class ShimmerDayItem(val dates: List<List<LocalDate>>, val baseColor: Color, val today: LocalDate, val highlightColor: Color) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // The scope state is cached in bits 0x6 and the index state in bits 0x30, and the composer
        // is asked only when the caller passed neither value.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // A masked value of 0x92 means scope and index are unchanged, and only then may the body
        // be skipped to the group end.
        if (composer.shouldExecute(parametersChanged = changed and 0x93 != 0x92, flags = changed and 1)) {
            // The index stays within dates because the lazy list count is taken from the same map.
            val row = dates[index]
            Column(Modifier) {
                for (date in m_2.v0(row)) {
                    // Modifier order matters: 2dp of padding inside the 12dp size leaves an 8dp
                    // cell, and the tint is drawn before the shimmer and the 60% onSurface layer.
                    // The date equal to today gets a 1dp border in highlightColor, while every
                    // other date gets a 0dp border.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .padding(2.dp)
                            .background(
                                color = baseColor.copy(alpha = 0.2f),
                                shape = RoundedCornerShape(2.dp)
                            )
                            .clip(RoundedCornerShape(2.dp))
                            .border(
                                width = if (date == today) 1.dp else 0.dp,
                                color = if (date == today) highlightColor else Color.h,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .shimmer()
                            .background(
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .drawWithContent {

                            }
                    )
                }
            }
        } else composer.skipToGroupEnd()
    }
}
