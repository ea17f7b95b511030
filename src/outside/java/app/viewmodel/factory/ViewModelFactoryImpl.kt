/*
 * Builds view models in one of three ways, chosen by kind. Kind 0 resolves a class from a freshly
 * made view model component, either through its provider map or through an assisted factory plus a
 * creation callback taken from the extras. Kind 1 wraps a new ActivityRetainedComponentImpl in a
 * RetainedComponentViewModel. Any other kind searches an array of initializers. dependency holds a
 * different object for each kind (HiltDeps, the activity, or the initializer array) and c() casts
 * it without checks, so kind and dependency must be set together; a() always throws.
 */
package app.viewmodel.factory

import R5.m_2
import Z2.C
import android.content.Context
import androidx.datastore.preferences.protobuf.l0_2
import app.deps.HiltDeps
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import app.retained.RetainedComponentEntryPoint
import app.retained.RetainedComponentViewModel
import cydeno.k
import i1.n_2
import java.io.Closeable
import kotlin.jvm.internal.x_2
import lifecycle.d0_2
import lifecycle.i0_2
import lifecycle.k0_2

class ViewModelFactoryImpl(
    val dependency: Any?,
    val kind: Int,
) : k0_2 {

    /**
     * Kind 2 selects the initializer search; any kind other than 0 or 1 takes the same branch.
     */
    constructor(initializers: Array<s2.e_2>) : this(initializers, 2)

    override fun a(modelClass: Class<*>): i0_2 =
        when (kind) {
            0 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
            1 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
            else -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }

    /**
     * Passes itself to n_2.a with the class and extras; no kind-specific work happens here.
     */
    override fun b(modelClass: kotlin.jvm.internal.e_2, extras: s2.d_2): i0_2 {
        return n_2.a(this, modelClass, extras)
    }

    override fun c(modelClass: Class<*>, extras: s2.d_2): i0_2 {
        return when (kind) {
            // Hilt view models: taken from the component's provider map or built by an assisted factory.
            0 -> {
                // Created once per call; the closeable registered below forwards the view model's
                // clearing to this object's dispatchOnCleared.
                val lifecycle = ViewModelLifecycle()
                val deps = dependency as HiltDeps
                val savedStateHandle = d0_2.b(extras)
                // A new component is built on every call and shares only the singleton and
                // retained components carried by HiltDeps; both casts fail if those are other
                // implementations.
                val component = ViewModelComponentImpl(
                    deps.singletonComponent as SingletonComponentImpl,
                    deps.retainedComponent as ActivityRetainedComponentImpl,
                    savedStateHandle,
                )
                val viewModelComponent =
                    l0_2.i(ViewModelComponentEntryPoint::class.java, component) as ViewModelComponentEntryPoint as ViewModelComponentImpl
                C.s(25, "expectedSize")
                // The 25 entries below pair string keys with the component's providers. The result
                // is indexed by modelClass.name, so a provider is found only when its key equals
                // the requested class's name; otherwise provider is null.
                val builder = B1.d_2(25)
                builder.l("pa.d", viewModelComponent.viewModelProvider1)
                builder.l("ya.k", viewModelComponent.viewModelProvider2)
                builder.l("i9.h", viewModelComponent.viewModelProvider3)
                builder.l("y8.g", viewModelComponent.viewModelProvider4)
                builder.l("M8.i", viewModelComponent.viewModelProvider5)
                builder.l("S8.l", viewModelComponent.viewModelProvider6)
                builder.l("qa.l", viewModelComponent.viewModelProvider7)
                builder.l("n8.j", viewModelComponent.viewModelProvider8)
                builder.l("E9.e", viewModelComponent.viewModelProvider9)
                builder.l("ia.f", viewModelComponent.viewModelProvider10)
                builder.l("l9.k", viewModelComponent.viewModelProvider11)
                builder.l("H9.i", viewModelComponent.viewModelProvider12)
                builder.l("B9.C", viewModelComponent.viewModelProvider13)
                builder.l("M9.e", viewModelComponent.viewModelProvider14)
                builder.l("N9.f", viewModelComponent.viewModelProvider15)
                builder.l("Aa.q", viewModelComponent.viewModelProvider16)
                builder.l("Da.p", viewModelComponent.viewModelProvider17)
                builder.l("n9.r", viewModelComponent.viewModelProvider18)
                builder.l("J9.k", viewModelComponent.viewModelProvider19)
                builder.l("Ca.h", viewModelComponent.viewModelProvider20)
                builder.l("p9.p", viewModelComponent.viewModelProvider21)
                builder.l("Ua.i", viewModelComponent.viewModelProvider22)
                builder.l("Wa.m", viewModelComponent.viewModelProvider23)
                builder.l("ra.p", viewModelComponent.viewModelProvider24)
                builder.l("Sa.o", viewModelComponent.viewModelProvider25)
                val provider = builder.d()[modelClass.name] as Pb.a_2?
                @Suppress("UNCHECKED_CAST")
                val creationCallback = extras.a[DelegatingViewModelFactory.callbackKey] as ((Any?) -> Any?)?
                l0_2.i(ViewModelComponentEntryPoint::class.java, component) as ViewModelComponentEntryPoint
                // A non-null assistedFactory marks the class as assisted. The checks below accept
                // only two combinations: no assisted factory, no callback and a provider; or an
                // assisted factory, a callback and no provider. For example, a class that has a
                // provider while extras also carry a callback fails with the first
                // IllegalStateException.
                val assistedFactory = m_2.r.get(modelClass)
                val viewModel: i0_2
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = provider.get() as i0_2
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory and must return the view model
                    // itself, which is then cast to i0_2.
                    viewModel = creationCallback.invoke(assistedFactory) as i0_2
                }
                // Closing this ends the per-call lifecycle, so that lifecycle is cleared together
                // with the view model's other closeables.
                val closeable = Closeable { lifecycle.dispatchOnCleared() }
                // Registers the closeable, closing it at once if the view model is already cleared.
                val impl = viewModel.a
                // A view model whose a is null gets no closeable, so its lifecycle is never
                // cleared through this path.
                if (impl != null) {
                    if (impl.d) {
                        u2.d_2.a(closeable)
                    } else {
                        // The add is made while holding the lock on impl.a, so it cannot race with
                        // other code that accesses impl.c under the same lock.
                        synchronized(impl.a) {
                            impl.c.add(closeable)
                        }
                    }
                }
                viewModel
            }
            // View model holding the retained component of the activity.
            1 -> {
                // The holder keeps this request's extras and is handed to the new view model
                // together with the component.
                val holder = w3.c_2(26, false)
                holder.b = extras
                // For this kind, dependency must be the activity; its application context is used
                // to reach the singleton entry point.
                val context: Context = dependency as k
                val singleton = (l0_2.i(
                    RetainedComponentEntryPoint::class.java,
                    l0_2.j(context.applicationContext)
                ) as RetainedComponentEntryPoint as SingletonComponentImpl).singletonComponent
                // Each call makes a new retained component over the singleton component.
                val retainedComponent = ActivityRetainedComponentImpl(singleton)
                RetainedComponentViewModel(retainedComponent, holder)
            }
            // Uses the initializer registered for the requested class.
            else -> {
                // Initializers are matched by comparing their a field with the Kotlin class of
                // modelClass.
                val kClass = x_2.a(modelClass)
                val initializers = dependency as Array<s2.e_2>
                // The search runs over a copy of the array and stops at the first match, so a
                // later initializer for the same class is ignored.
                val copy = initializers.copyOf()
                var viewModel: i0_2? = null
                var match: s2.e_2? = null
                for (initializer in copy) {
                    if (initializer.a.equals(kClass)) {
                        match = initializer
                        break
                    }
                }
                if (match != null) {
                    val create = match.b
                    // A match whose b is null leaves viewModel null and ends in the same error as
                    // having no match.
                    if (create != null) {
                        viewModel = create.invoke(extras) as i0_2
                    }
                }
                // Example: with initializers registered for two classes, a request for a third
                // class finds no match and throws IllegalArgumentException.
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class " + kClass.b())
                }
                viewModel
            }
        }
    }
}
