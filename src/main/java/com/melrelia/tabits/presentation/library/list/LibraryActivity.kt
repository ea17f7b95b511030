/*
 * Shows the library list as Compose content drawn edge to edge, with item clicks going to
 * LibraryViewModel.onItemClick. Injection runs once through the generated component when a context
 * is attached. initOnCreate and onDestroy set up and clear the saved-state holders when the
 * application hosts the generated component.
 */
package com.melrelia.tabits.presentation.library.list

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import library.LibraryViewModel
import app.loader.Loader

class LibraryActivity : BaseActivity(), Loader {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        // Injects the dependencies once a context is attached
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (load() as LibraryActivityInjector).injectLibraryActivity(this)
            }
        }
    }

    /**
     * Built the first time value is read, from this activity's store, the Hilt-wrapped factory and
     * the extras from getOwner().
     */
    private val viewModelDelegate = ViewModelLazy(
        LibraryViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { getOwner() }
    )

    override fun load(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun generatedComponent(): Any = load()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // The bound reference reads value when the content is composed, so the view model
            // exists from first composition and clicks go straight to onItemClick.
            LibraryActivityMainUi(
                onClick = viewModelDelegate.value::onItemClick,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (application is GeneratedComponentManager<*>) getComponentManager().clearSavedStateHandleHolders()
    }

    /**
     * Double-checked locking gives one ActivityComponentManager per activity; the volatile field
     * makes the assignment visible to other threads.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Holds the super.onCreate call, so onCreate must call this first.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            this.getComponentManager().initSavedStateHandleHolders()
        }
    }
}
