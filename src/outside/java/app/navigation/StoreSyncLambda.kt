package app.navigation

import S.y1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until store.c() returns, so the launching coroutine waits for it.
 */
class StoreSyncLambda(private val store: y1_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.c()
    }
}
