/*
 * Forwards the picked hour and minute to the given update action, as a Date built from the current
 * calendar instant with those fields set.
 */
package app.settings2

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar

class TimePickerListener(private val onTimeChanged: StateUpdateAction) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(11, hourOfDay)
        calendar.set(12, minute)
        calendar.set(13, 0)
        onTimeChanged(calendar.time)
    }
}
