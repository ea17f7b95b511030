package app.viewmodel

/**
 * Copies the entries of initialExtras, so later puts here leave the source untouched.
 */
class MutableCreationExtras(initialExtras: CreationExtras =Empty) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns null both for a missing key and for a key stored with null.
     */
    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST") // each value is stored under a key of its own type
        return extras[key] as T?
    }

}
