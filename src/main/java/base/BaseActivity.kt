package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import injection.Injector

/**
 * Base of the app's injected activities (what Hilt's generated `Hilt_` bases do): the activity
 * component from Hilt's component manager, the injection once a context is attached, and Hilt's
 * view-model factory over the graph's view models.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    /**
     * Lazy, so the component manager is built only on first use, after the activity exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Injection runs when a context is attached, inside super.onCreate, so injected fields are
        // ready after it. The cast throws unless the component implements Injector.
        addOnContextAvailableListener { (generatedComponent() as Injector).inject(this) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The creation extras the retained component's saved state handle is built from. */
    fun getOwner(): CreationExtras = defaultViewModelCreationExtras

    /**
     * Hilt's factory wraps the default one, so view models without injection still build.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
