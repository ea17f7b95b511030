/*
 * Wraps a StackEntry by copying its destination, arguments, host state, store provider, id and
 * saved state into fields, and builds a saved-state controller and a lifecycle tracker for it.
 * updateState does one-time setup on its first call. On every call it moves the tracker to
 * hostState or maxState, so callers change those two mutable fields and then call updateState to
 * apply them.
 */
package app.navigation2

import android.os.Bundle
import app.input.AppHelpers
import app.ui.common.AppUiHelpers
import lifecycle.DefaultFactory
import lifecycle.LifecycleState
import lifecycle.LifecycleTracker
import lifecycle.LifecycleUtils
import navgraph.Destination
import navgraph.StackEntry
import navgraph.StoreProvider
import records.StateController
import registry.SavedStateOwner

class EntryStateHolder(entry: StackEntry) {
    var initialized: Boolean = false
    val entry: StackEntry
    val destination: Destination
    val arguments: Bundle?
    var hostState: LifecycleState
    val lifecycleOwner: StoreProvider?
    val route: String
    val savedArgs: Bundle?
    val savedStateController: StateController
    val lifecycleRegistry: LifecycleTracker
    var maxState: LifecycleState
    val defaultFactory: DefaultFactory
    val viewModelLazy: Lazy<*>

    init {
        this.entry = entry
        destination = entry.destination
        arguments = entry.arguments
        hostState = entry.hostState
        lifecycleOwner = entry.storeProvider
        route = entry.id
        savedArgs = entry.savedState
        val owner = SavedStateOwner(entry, EntryCallback(entry, 2))
        savedStateController = StateController(owner)
        // Only factoryLazy is read during construction, while viewModelLazy's factory is built the
        // first time its value is read.
        val factoryLazy = AppUiHelpers.createUnsafeLazy(ProviderFactory(0))
        lifecycleRegistry = LifecycleTracker(entry)
        // With maxState at INITIALIZED, updateState cannot raise the tracker above INITIALIZED
        // until maxState is raised.
        maxState = LifecycleState.INITIALIZED
        defaultFactory = factoryLazy.value as DefaultFactory
        viewModelLazy = AppUiHelpers.createUnsafeLazy(ProviderFactory(1))
    }

    fun copyArguments(): Bundle? {
        // A null arguments bundle yields null rather than an empty bundle. Otherwise the caller
        // gets a shallow copy, so adding or removing its keys leaves arguments untouched.
        val arguments = this.arguments ?: return null
        val bundle = AppHelpers.bundleOf()
        bundle.putAll(arguments)
        return bundle
    }

    fun updateState() {
        // attach, handle enabling and restore run only on the first call, and the flag is set
        // right after attach.
        if (!initialized) {
            savedStateController.attach()
            initialized = true
            if (lifecycleOwner != null) {
                LifecycleUtils.enableHandles(entry)
            }
            savedStateController.restore(savedArgs)
        }
        // The registry never moves past the lower of the host state and the maximum state.
        if (hostState.ordinal < maxState.ordinal) {
            lifecycleRegistry.setState(hostState)
            return
        }
        lifecycleRegistry.setState(maxState)
    }

    override fun toString(): String {
        val name = entry::class.simpleName
        val idPart = "(" + route + ")"
        return name + idPart + " destination=" + destination
    }
}
