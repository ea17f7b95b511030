/*
 * Switches to the main dispatcher, at once if already on it, and passes block to whenStateAtLeast
 * with STARTED as the minimum state.
 */
package lifecycle

import app.stopwatch.StopwatchCollectJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LifecycleCoroutineScope.whenStarted(block: StopwatchCollectJob) {
    val lifecycle = this.lifecycle

    return withContext(Dispatchers.Main.immediate) {
        whenStateAtLeast(lifecycle, Lifecycle.State.STARTED, block)
    }
}
