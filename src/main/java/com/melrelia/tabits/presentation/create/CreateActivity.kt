/*
 * Hosts the Compose create screen in a BaseActivity that joins Hilt by hand. A context-available
 * listener injects its members once, and a lazily built ActivityComponentManager supplies the
 * component. The ViewModel factory is wrapped so CreateViewModel is built through Hilt's factory.
 * onCreate first runs super.onCreate and saved-state holder setup through performOnCreate, then
 * turns off decor fitting and sets the content.
 */
package com.melrelia.tabits.presentation.create

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import create.ui.CreateScreenContent
import create.ui.CreateViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class CreateActivity : BaseActivity(), GeneratedComponentManager<Any> {

    var binding: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    @JvmField
    var themeHelper: AnalyticsLogger? = null

    val componentManagerLock = Any()

    @JvmField
    var componentInitialized = false

    init {
        // Members are injected once the activity's context becomes available
        addOnContextAvailableListener {
            // Guards against a second injection pass if the listener fires again.
            if (!componentInitialized) {
                componentInitialized = true
                (generatedComponent() as CreateActivity_GeneratedInjector).injectCreateActivity(this)
            }
        }
    }

    /**
     * Delegated property: the ViewModel is fetched from viewModelStore on first read and then
     * reused, and the store keeps it across configuration changes.
     */
    val viewModel: CreateViewModel by ViewModelLazy(
        CreateViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * performOnCreate must come first. Its super.onCreate call is where the context listener
     * injects members, and that has to happen before anything uses them.
     */
    override fun onCreate(bundle: Bundle?) {
        performOnCreate(bundle)
        // Passing false lets the window draw behind the status and navigation bars, leaving insets
        // to the Compose content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { CreateScreenContent(1, this).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().clearSavedStateHandleHolders()
    }

    fun componentManager(): ActivityComponentManager {
        // The outer null check skips the lock once a manager exists. The inner one stops two
        // racing threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun performOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            componentManager().initSavedStateHandleHolders()
        }
    }
}
