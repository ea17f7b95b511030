/*
 * Carries one session id string; data class equality compares only that id.
 */
package session

internal data class SessionDetails(val sessionId: String)
