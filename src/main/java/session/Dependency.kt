/*
 * Holds a Mutex and a SessionSubscriber that stays null until assigned. Equality, hashing and the
 * text form all cover both fields, so reassigning subscriber changes both equality and hash.
 */
package session

import kotlinx.coroutines.sync.Mutex
import com.google.firebase.sessions.api.SessionSubscriber

internal class Dependency(
    val mutex: Mutex
) {
    var subscriber: SessionSubscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false

        return mutex == other.mutex &&
                subscriber == other.subscriber
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier pattern, and a null subscriber adds 0, which keeps the hash
        // consistent with equals.
        return (mutex.hashCode() * 31) + (subscriber?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
