package app.viewmodel

abstract class CreationExtras {
    /**
     * Returns the value stored for [key], or null if there is none.
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Two instances are equal exactly when their extras maps hold equal entries, whatever the
     * concrete subclass.
     */
    override fun equals(others: Any?): Boolean {
        if (others !is CreationExtras) return false

        if (extras != others.extras) return false
        return true
    }

    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
