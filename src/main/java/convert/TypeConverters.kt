package convert

import app.workout.Exercise
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * The DAOs' column converters, picked by kind: 15 exercises by name, 16 session types, 18 dates
 * as ISO text (yyyy-MM-dd), 23 JSON through Gson (delegate). Workout dates are epoch milliseconds.
 */
class TypeConverters(@JvmField val kind: Int) {
    /**
     * Only kinds 18 and 23 get a delegate; on other kinds it is null and the date and JSON calls
     * fail at their casts.
     */
    @JvmField val delegate: Any? = when (kind) {
        18 -> DateTimeFormatter.ISO_LOCAL_DATE
        23 -> Gson()
        else -> null
    }

    fun formatDate(date: LocalDate): String = date.format(delegate as DateTimeFormatter)

    /**
     * Text not in yyyy-MM-dd form throws DateTimeParseException.
     */
    fun parseDate(dateString: String): LocalDate = LocalDate.parse(dateString, delegate as DateTimeFormatter)

    /** A JSON object of counts (the profile's goals and max reps), keyed by name. */
    fun parseJsonMap(value: String): Map<String, Any> =
        (delegate as Gson).fromJson(value, object : TypeToken<Map<String, Int>>() {}.type)

    fun exerciseToString(exercise: Exercise): String = exercise.name

    /**
     * An unknown name, such as a renamed constant still stored in old rows, throws
     * IllegalArgumentException.
     */
    fun exerciseFromString(value: String): Exercise = Exercise.valueOf(value)

    companion object {
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
    }
}
