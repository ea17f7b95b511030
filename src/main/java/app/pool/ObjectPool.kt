package app.pool

/**
 * Fixed-capacity LIFO pool: slots 0 until size hold pooled instances and every slot at or above
 * size is null.
 */
open class ObjectPool constructor(maxSize: Int = 256) {
    val items: Array<Any?>
    var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxSize)
    }

    /**
     * Attempt to retrieve an instance from the pool.
     *
     * @return an instance or null if the pool is empty.
     */
    open fun acquire(): Any? {
        if (size > 0) {
            --size
            val instance = items[size]
            // Clearing the vacated slot keeps the pool from holding a reference to an instance it
            // has handed out.
            items[size] = null
            return instance
        }
        return null
    }

    /**
     * Attempt to place an instance into the pool.
     *
     * @param instance the instance to add.
     */
    open fun put(instance: Any) {
        // When the pool is full, the instance is dropped silently.
        if (size < items.size) {
            items[size] = instance
            ++size
        }
    }

    /**
     * Places an instance into the pool unless the pool is full.
     * Throws if the same instance is already pooled.
     *
     * @return true if the instance was added.
     */
    open fun putChecked(instance: Any): Boolean {
        // Identity check, not equals: a distinct but equal object may still be pooled.
        for (i in 0..<size) {
            if (items[i] === instance) error("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            ++size
            return true
        }
        return false
    }
}
