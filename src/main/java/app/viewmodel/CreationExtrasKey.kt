package app.viewmodel

/** The key type that [CreationExtras] stores its values under (one key a value type). */
interface Key<T>

/** Extras that hold nothing: every key reads null. */
object Empty : CreationExtras() {
    /**
     * Null for every key and any T; nothing is ever stored.
     */
    override fun <T> get(key: Key<T>): T? = null
}
