/*
 * Supplies a value chosen by kind: a new DefaultFactory, a factory with an initializer registered
 * for HandleViewModel, mutable states starting false or true, IntHolders starting at 0, the shared
 * ShimmerDefaults instance or Unit. Kinds 2 and 9 throw IllegalStateException naming an absent
 * CompositionLocal instead of returning a value.
 */
package app.navigation2

import lifecycle.DefaultFactory
import owners.OwnerLocals
import shimmer.ShimmerDefaults
import snapshots.IntHolder
import snapshots.LocalKey
import snapshots.StateFactory
import work.FactoryBuilder

class ProviderFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 4 and 5 construct a new object on each call.
            0 -> DefaultFactory()
            1 -> {
                val builder = FactoryBuilder(2)
                val initializer = FocusRequesterLambda(0)
                builder.addInitializer(HandleViewModel::class, initializer)
                builder.build()
            }
            2 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            3 -> StateFactory.mutableOf(false)
            4 -> IntHolder(0)
            5 -> IntHolder(0)
            6 -> StateFactory.mutableOf(true)
            7 -> ShimmerDefaults.INSTANCE
            8 -> Unit
            9 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            else -> {
                val local: LocalKey = OwnerLocals.localOwner
                null
            }
        }
    }
}
