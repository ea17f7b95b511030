package dates

import java.util.Calendar
import java.util.Date

/** Calendar days from [from] to [to] in the device's time zone: 0 on the same day, negative if [to] is earlier. */
fun daysBetween(from: Date, to: Date): Int {
    val start = Calendar.getInstance().apply { time = from }
    val end = Calendar.getInstance().apply { time = to }
    var days = 0
    // Equal days never enter the loop, so the step sign does not matter and 0 comes back.
    val step = if (start.before(end)) 1 else -1
    // Compares only year and day of year, so times are ignored: 23:00 one day to 01:00 the next
    // gives 1. Cost grows by one loop per day apart.
    while (start.get(Calendar.YEAR) != end.get(Calendar.YEAR) ||
        start.get(Calendar.DAY_OF_YEAR) != end.get(Calendar.DAY_OF_YEAR)
    ) {
        start.add(Calendar.DAY_OF_YEAR, step)
        days += step
    }
    return days
}
