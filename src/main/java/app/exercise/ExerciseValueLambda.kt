/*
 * Converts a raw UI value for one fixed exercise before passing it to onChange. Kind 0 casts it to
 * Boolean. Other kinds parse a String to Int, and unparsable text such as "12a" becomes 0.
 */
package app.exercise

import app.workout.Exercise
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ExerciseValueLambda(
    val onChange: Function2<Exercise, Any, Unit>,
    val exercise: Exercise,
    val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> onChange.invoke(exercise, value as Boolean)
            1 -> onChange.invoke(exercise, (value as String).toIntOrNull() ?: 0)
            else -> onChange.invoke(exercise, (value as String).toIntOrNull() ?: 0)
        }
    }
}
