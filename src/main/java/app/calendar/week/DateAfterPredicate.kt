/*
 * Date predicate that returns true when the given date is on or after date.
 */
package app.calendar.week

import java.time.LocalDate

class DateAfterPredicate(val date: LocalDate, val kind: Int) : (LocalDate) -> Boolean {
    override fun invoke(d: LocalDate): Boolean = d >= date
}
