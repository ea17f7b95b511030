package app.editor

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LoadItemCoroutine(
    private val repository: S.Z1_2,
    private val name: String,
    private val category: String,
    private val item: model.Item,
    private val callbackFlow: State<(Long) -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call returns before the callback runs.
        repository.a.a(name, category, S.c2.Short)
        // The State is read at this point, so the newest callback receives item.id, not the one
        // captured at launch.
        val value = callbackFlow.value
        value.invoke(item.id)
    }
}
