/*
 * A TodayState holding an exception, printed as Error(error=...).
 */
package app.today

data class ErrorState(val error: Exception) : TodayState() {
    override fun toString(): String = "Error(error=$error)"
}
