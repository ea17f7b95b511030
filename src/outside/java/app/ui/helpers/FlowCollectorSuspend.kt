/*
 * A suspend function object that ignores its coroutine scope and calls loader.load().
 */
package app.ui.helpers

import kotlinx.coroutines.CoroutineScope

class FlowCollectorSuspend(@JvmField val loader: BackgroundLoader) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
