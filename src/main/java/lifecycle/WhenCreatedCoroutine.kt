/*
 * Runs block on the main dispatcher, at once if already on it, and passes it to whenStateAtLeast
 * with CREATED as the minimum lifecycle state.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LifecycleCoroutineScope.whenCreated(block: suspend CoroutineScope.() -> kotlin.Unit) {
    val lifecycle = this.lifecycle

    return withContext(Dispatchers.Main.immediate) {
        lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
    }
}
