package app.editor

import kotlinx.coroutines.CoroutineScope

class SyncCoroutine(private val stage: S.y1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused. The coroutine only calls stage.b().
        stage.b()
    }
}
