package app.pool

/**
 * Acquire, put and putChecked run under one private lock, so each is atomic between callers.
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {

    private val lock = Any()

    override fun acquire(): Any? {
        return synchronized(lock) { super.acquire() }
    }

    override fun put(instance: Any) {
        synchronized(lock) { super.put(instance) }
    }

    override fun putChecked(instance: Any): Boolean {
        return synchronized(lock) { super.putChecked(instance) }
    }
}
