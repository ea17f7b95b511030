/*
 * Hosts a Compose debug screen in an activity that joins Hilt by hand. A context-available
 * listener injects its members once, and a lazily built ActivityComponentManager supplies the
 * component. The ViewModel factory is wrapped so DebugViewModel comes through Hilt's factory.
 * Creation runs super.onCreate and saved-state holder setup before the content is set, and every
 * resume asks the ViewModel to refresh.
 */
package com.melrelia.tabits.debug

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import debugui.DebugViewModel

class DebugActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    @JvmField
    var componentInitialized = false

    init {
        // Members are injected once the activity's context becomes available
        addOnContextAvailableListener {
            // The flag keeps injection to a single pass even if the listener runs again.
            if (!componentInitialized) {
                componentInitialized = true
                (generatedComponent() as DebugActivity_GeneratedInjector).injectDebugActivity(this)
            }
        }
    }

    /**
     * Holds only the recipe for the ViewModel. Nothing is created until value is first read, and
     * the instance then lives in viewModelStore, so it survives configuration changes.
     */
    val viewModelLazy = ViewModelLazy(
        DebugViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        performOnCreate(savedInstanceState)
        setContent { DebugScreenContent(activity = this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holders only under the same condition in which performOnCreate set them up.
        if (application is GeneratedComponentManager<*>) componentManager().clearSavedStateHandleHolders()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground; if nothing read the ViewModel earlier, this
        // first call also creates it.
        viewModelLazy.value.refresh()
    }

    fun performOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            componentManager().initSavedStateHandleHolders()
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
