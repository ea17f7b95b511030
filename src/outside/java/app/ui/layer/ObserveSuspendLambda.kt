/*
 * Calls observe on the owner's layer manager observer and suspends until it returns; the scope is
 * not used.
 */
package app.ui.layer

import kotlinx.coroutines.CoroutineScope

class ObserveSuspendLambda(val owner: LayerManagerOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val layerManager = owner.layerManager
        layerManager.observer.observe()
    }
}
