package app.navigation

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until sheetController.show() returns, so the launching coroutine waits for it.
 */
class SheetSyncLambda(private val sheetController: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetController.show()
    }
}
