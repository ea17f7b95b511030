/*
 * Stands as the content of one day cell in a lazy week row, built by one of two constructors that
 * fix the mode and store the day's data. Every call to invoke either lets Compose skip the cell or
 * draws a WeekDayColumn with the stored width, dates, past flag and title flag. In mode 0 it first
 * picks the day's sets out of the shared map. In mode 1 it passes the stored list through as it
 * is.
 */
package callato

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.workout.WorkoutSet
import app.ui.WeekDayColumn
import app.habit.model.ActivityEntry
import java.util.Date

// Mode 0 looks the sets up by day; mode 1 shows an already sorted entry list.
internal class WeekDayItem : (LazyItemScope, Composer, Int) -> Unit {

    val mode: Int
    /**
     * Holds a map in mode 0 and a list in mode 1, so the unchecked casts in invoke are valid only
     * while mode matches the constructor that filled this field.
     */
    val entries: Any
    val day: Int
    val isPast: Boolean
    val startDate: Date
    val endDate: Date
    val columnWidth: Float
    val showTitle: Boolean

    constructor(
        setsByDay: LinkedHashMap<Int, List<WorkoutSet>>, day: Int, isPast: Boolean,
        startDate: Date, endDate: Date, columnWidth: Float, showTitle: Boolean
    ) {
        this.mode = 0
        this.entries = setsByDay
        this.day = day
        this.isPast = isPast
        this.startDate = startDate
        this.endDate = endDate
        this.columnWidth = columnWidth
        this.showTitle = showTitle
    }

    constructor(
        isPast: Boolean, day: Int, entries: List<ActivityEntry>,
        startDate: Date, endDate: Date, columnWidth: Float, showTitle: Boolean
    ) {
        this.mode = 1
        this.isPast = isPast
        this.day = day
        this.entries = entries
        this.startDate = startDate
        this.endDate = endDate
        this.columnWidth = columnWidth
        this.showTitle = showTitle
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips only when the changed bits allow it and the composer is skipping. The
                // column is then left as last drawn and WeekDayColumn is not called.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A day with no key in the map, such as day 3 absent, still draws its column,
                    // using an empty set list.
                    val sets = (entries as LinkedHashMap<Int, List<WorkoutSet>>)[day] ?: emptyList()
                    WeekDayColumn(columnWidth, day, 0, composer, startDate, endDate, sets, null, isPast, showTitle)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    WeekDayColumn(columnWidth, day, 0, composer, startDate, endDate, entries as List<ActivityEntry>, null, isPast, showTitle)
                }
            }
        }
    }
}
