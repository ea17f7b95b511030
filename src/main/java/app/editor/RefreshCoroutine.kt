package app.editor

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val stage: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused. The coroutine only calls stage.show().
        stage.show()
    }
}
