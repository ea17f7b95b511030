package app.message

/** An error to show once: [textRes] is its text, [id] tells it apart until it is dismissed. */
data class ErrorMessage(
    val textRes: Int,
    val id: Long,
)
