/*
 * Suspending callback that ignores the coroutine scope it receives and suspends until the given
 * modal bottom sheet's hide call returns.
 */
package app.settings2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ReminderSuspendLambda(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sheetState.hide()
    }
}
