package app.navigation

import S.y1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until sheetController.c() returns, so the launching coroutine waits for it.
 */
class SheetSyncLambda(private val sheetController: y1_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetController.c()
    }
}
