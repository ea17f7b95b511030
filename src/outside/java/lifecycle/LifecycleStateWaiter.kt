/*
 * Watches a lifecycle for a minimum state through a dispatch observer. If the lifecycle is already
 * destroyed, it cancels the job and disposes at once instead of registering the observer.
 */
package lifecycle

import cydeno.LifecycleDispatchObserver
import kotlinx.coroutines.Job

class LifecycleStateWaiter constructor(
    val lifecycle: Lifecycle, val minState: Lifecycle.State,
    val dispatchQueue: DispatchQueue, job: Job
) {
    val observer: LifecycleDispatchObserver =
        LifecycleDispatchObserver(2, this, job);

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            job.cancel(null)
            dispose()
        } else {
            lifecycle.addObserver(observer);
        }
    }

    /**
     * init calls this when the lifecycle is already destroyed. The queue is marked finished before
     * it is drained.
     */
    fun dispose() {
        lifecycle.removeObserver(observer);
        dispatchQueue.finished = true
        dispatchQueue.drain()
    }
}
