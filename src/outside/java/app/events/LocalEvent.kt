package app.events

import java.util.Date

/**
 * Pairs an event type with its date; equality and hashing use both fields.
 */
data class LocalEvent(
    val type: LocalEventType,
    val date: Date
)
