/*
 * Routes view model creation between a fallback factory and a kind-0 ViewModelFactoryImpl. Classes
 * that are keys of factoriesByClass go to the kind-0 factory when extras are given and are refused
 * when they are not. All other classes pass to delegate unchanged. createFromComponent assembles
 * the instance from an activity's component.
 */
package app.viewmodel.factory

import androidx.datastore.preferences.protobuf.l0_2
import app.deps.HiltDeps
import app.di.ActivityComponentImpl
import cydeno.k
import d5.y_2
import i1.n_2
import ib.b_2
import lifecycle.i0_2
import lifecycle.k0_2

class DelegatingViewModelFactory(
    val factoriesByClass: b_2,
    val delegate: k0_2,
    assistedBinding: HiltDeps
) : k0_2 {
    val assistedFactory = ViewModelFactoryImpl(assistedBinding, 0)

    override fun a(modelClass: Class<*>): i0_2 {
        // Classes in factoriesByClass can only be built with extras, so this path rejects them
        // instead of falling through to delegate.
        if (factoriesByClass.containsKey(modelClass)) {
            throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }
        return delegate.a(modelClass)
    }

    override fun b(modelClass: kotlin.jvm.internal.e_2, extras: s2.d_2): i0_2 {
        return n_2.a(this, modelClass, extras)
    }

    override fun c(modelClass: Class<*>, extras: s2.d_2): i0_2 {
        if (factoriesByClass.containsKey(modelClass)) {
            return assistedFactory.c(modelClass, extras)
        }
        return delegate.c(modelClass, extras)
    }

    companion object {
        /**
         * ViewModelFactoryImpl kind 0 reads the creation callback from extras under this exact
         * object, so callers must store it under this key.
         */
        @JvmField
        val callbackKey = y_2(22)

        @JvmStatic
        fun createFromComponent(activity: k, delegate: k0_2): DelegatingViewModelFactory {
            val entryPoint = l0_2.i(
                FactoryEntryPoint::class.java,
                activity
            ) as FactoryEntryPoint
            // This cast only succeeds when the entry point is an ActivityComponentImpl; otherwise
            // a ClassCastException is thrown.
            val binding = entryPoint as ActivityComponentImpl
            return DelegatingViewModelFactory(
                binding.viewModelKeys(),
                delegate,
                HiltDeps(binding.singletonComponent, binding.retainedComponent)
            )
        }
    }
}
