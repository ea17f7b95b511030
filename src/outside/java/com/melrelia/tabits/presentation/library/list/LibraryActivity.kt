package com.melrelia.tabits.presentation.library.list

import android.os.Bundle
import components.ActivityComponentManager
import core.CoreActivity
import factories.ViewModelFactoryProvider
import host.ComposeHost
import library.LibraryViewModel
import lifecycle.ViewModelFactory
import app.loader.Loader
import platform.WindowUtils
import state.LifecycleHolder
import viewmodel.LazyViewModel

/**
 * Library list screen rendered entirely in Compose.
 */
class LibraryActivity : CoreActivity(), Loader {
    private var lifecycleHolder: LifecycleHolder? = null
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    init {
        // Injects the dependencies once a context is attached
        addOnContextAvailableListener {
            // The flag stops a second context-available callback from injecting again.
            if (!injected) {
                injected = true
                (load() as LibraryActivityInjector).injectLibraryActivity(this)
            }
        }
    }

    /**
     * Nothing is created until value is first read, which happens inside the Compose content.
     */
    private val viewModelDelegate = LazyViewModel(
        LibraryViewModel::class,
        { viewModelStore },
        { getDefaultViewModelProviderFactory() },
        { getOwner() }
    )

    override fun load(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {
        return ViewModelFactoryProvider.provideFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        // Edge-to-edge drawing, so the Compose UI handles the system bar insets.
        WindowUtils.setFitsSystemWindows(window, false)
        ComposeHost.With(this) {
            LibraryActivityMainUi(
                onClick = viewModelDelegate.value::onItemClick,
            )
        }
    }

    /**
     * The owner reference is cleared so the holder does not keep the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleHolder?.owner = null
    }

    /**
     * The volatile field and the lock ensure a single manager even under concurrent first calls.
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
     * super.onCreate runs first. The holder exists only when the application is a Loader.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is Loader) {
            lifecycleHolder = this.getComponentManager().createLifecycleHolder()
            if (lifecycleHolder!!.isEnabled()) {
                lifecycleHolder!!.owner = this@LibraryActivity.getOwner()
            }
        }
    }
}
