/*
 * Draws the body of a habit card in a padded column. A header comes first, then a thin color
 * stripe in compact mode or an activity calendar built from the logged dates. The header receives
 * the logs, the compact flag and onClick, and the calendar receives startDay.
 */
package app.calendar.week

import Rb.z_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cards.HabitHeader
import common.ActivityCalendar
import app.habit.model.Habit
import app.habit.model.HabitLog
import java.time.DayOfWeek
import widgets.ColorStripe

class ItemCard(
    val item: Habit,
    val tags: List<HabitLog>,
    val compact: Boolean,
    val onClick: Function2<*, *, *>,
    val startDay: DayOfWeek
): (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {

        // Skips only when bits 0x11 equal 0x10 and the composer is skipping; otherwise the whole
        // column is rebuilt.
        if (changed and 0x11 != 16 || !composer.skipping) {
            Column(modifier = Modifier.padding(8.dp)) {
                HabitHeader(null, item, tags, compact, onClick)
                if (compact) {
                    ColorStripe(Modifier.padding(top = 8.dp), z_2.F(item.color), 0L)
                } else {
                    // Logs on the same date collapse into one entry of the set.
                    val tagsSet = tags.map { it.date }.toSet()
                    // The calendar gets z_2.F(item.color), that color at 20% alpha, and the theme
                    // primary color.
                    ActivityCalendar(
                        Modifier.padding(top = 8.dp),
                        tagsSet,
                        startDay,
                        z_2.F(item.color),
                        z_2.F(item.color).copy(alpha = 0.2f),
                        MaterialTheme.colorScheme.primary
                    )
                }
            }
        } else composer.skipToGroupEnd()
    }
}
