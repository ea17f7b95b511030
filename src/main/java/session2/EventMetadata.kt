/*
 * Carries a session id, a timestamp and an untyped map of extra keys.
 */
package session2

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<*, *>
) {
}
