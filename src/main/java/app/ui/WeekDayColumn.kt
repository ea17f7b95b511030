/*
 * Draws one day's column of a week strip: an optional short weekday name above a stack of circular
 * marks. The plan overload gives one mark per workout set, in the past colour when isPast is true
 * and otherwise in the planned colour. The activity overload keeps only the first entry and
 * colours it by its state, so an empty list draws no mark. Both hand their marks to DayColumn,
 * which emits the layout through the composer it is given.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.util.call
import app.habit.model.ActivityEntry
import app.habit.model.ActivityState
import app.workout.WorkoutSet
import java.text.DateFormatSymbols
import java.util.Date

/** A day of a plan's week: its short name and a mark for each of its sets. */
fun WeekDayColumn(
    columnWidth: Float, day: Int, flags: Int, composer: Composer, startDate: Date, endDate: Date,
    sets: List<WorkoutSet>, modifier: Modifier?, isPast: Boolean, showTitle: Boolean,
) = DayColumn(columnWidth, day, composer, showTitle, sets.map { if (isPast) Color.Gray else Color(0xFF2E7D32) })

/** A day of the activity week: its short name and a mark in the colour of its state. */
@JvmName("weekDayEntriesColumn")
fun WeekDayColumn(
    columnWidth: Float, day: Int, flags: Int, composer: Composer, startDate: Date, endDate: Date,
    entries: List<ActivityEntry>, modifier: Modifier?, isPast: Boolean, showTitle: Boolean,
) = DayColumn(columnWidth, day, composer, showTitle, entries.take(1).map { stateColor(it.state) })

/**
 * EMPTY maps to transparent, so for that state only the gray circle border drawn in DayColumn
 * shows.
 */
private fun stateColor(state: ActivityState) = when (state) {
    ActivityState.SUCCESS -> Color(0xFF2E7D32)
    ActivityState.FAIL -> Color(0xFFC62828)
    ActivityState.NEUTRAL -> Color(0xFFF9A825)
    ActivityState.EMPTY -> Color.Transparent
    ActivityState.UNBORN -> Color.LightGray
}

private fun DayColumn(columnWidth: Float, day: Int, composer: Composer, showTitle: Boolean, marks: List<Color>) {
    composer.call {
        Column(Modifier.width(columnWidth.dp).padding(2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // day indexes DateFormatSymbols.shortWeekdays, so it must be a Calendar day constant;
            // for example Calendar.MONDAY (2) gives the locale's short name for Monday.
            if (showTitle) Text(DateFormatSymbols.getInstance().shortWeekdays[day])
            marks.forEach { color ->
                Box(Modifier.padding(2.dp).size(20.dp).border(1.dp, Color.Gray, CircleShape).background(color, CircleShape))
            }
        }
    }
}
