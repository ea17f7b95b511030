/*
 * When caching is enabled, removes key from the cache's entry store while holding the store's
 * lock; otherwise it does nothing.
 */
package app.ui.layer

import common.CacheHandle
import storage.EntryStore

class RemoveCachedEntry(val cacheEnabled: Boolean, val cache: CacheHandle, val key: String) :
    () -> Unit {
    override fun invoke() {
        if (cacheEnabled) {
            val store = (cache.store as EntryStore)
            synchronized(store.lock) { store.entries.remove(key) }
        }
    }
}
