/*
 * Adapts the view model's toggle call into a three-argument function taking checked, habit and
 * date.
 */
package app.habit

import app.habit.model.Habit
import java.time.LocalDate

internal class HabitToggleHandler(
    val first: HabitListViewModel,
) : Function3<Boolean, Habit, LocalDate, Unit> {
    override operator fun invoke(p1: Boolean, p2: Habit, p3: LocalDate): Unit =
        (first::toggleHabitLogDirectly)(p1, p2, p3)
}
