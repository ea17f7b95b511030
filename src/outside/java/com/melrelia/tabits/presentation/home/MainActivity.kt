package com.melrelia.tabits.presentation.home

import analytics.AnalyticsLogger
import android.os.Bundle
import base.BaseActivity
import components.ActivityComponentManager
import core.AppSettings
import events.EventBus
import factories.ViewModelFactoryProvider
import host.ComposeHost
import javax.inject.Inject
import lifecycle.ViewModelFactory
import app.loader.Loader
import platform.WindowUtils
import state.LifecycleHolder

/**
 * Each screen gets its injector from its own component manager. Both are reached through the
 * Loader contract that load() fulfils.
 */
class MainActivity : BaseActivity(), Loader {
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var appSettings: AppSettings

    private lateinit var lifecycleHolder: LifecycleHolder
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully published instance
     * from another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var isDelegateSelf: Boolean = false

    init {
        // Injects the dependencies once a context is attached
        addOnContextAvailableListener {
            // The listener can fire again if a context is attached more than once. The flag keeps
            // injection to a single run per instance.
            if (!isDelegateSelf) {
                isDelegateSelf = true
                (load() as MainActivityInjector).injectMainActivity(this)
            }
        }
    }

    /**
     * The result is cast to MainActivityInjector in init, so the generated component must
     * implement it or injection throws ClassCastException.
     */
    override fun load(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {
        return ViewModelFactoryProvider.provideFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        // Content is drawn edge to edge, so the Compose UI must handle system bar insets itself.
        WindowUtils.setFitsSystemWindows(window, false)
        ComposeHost.With(this) {
            MainPageUi(
                onClickSkillSelect = {},
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // lifecycleHolder stays unset when the application is not a Loader, and reading it then
        // would throw. The check avoids that.
        if (this@MainActivity::lifecycleHolder.isInitialized) {
            lifecycleHolder.owner = null
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists. The inner
     * check stops two threads that both saw null from creating two managers.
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

    fun initOnCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so the activity is set up before the holder is created and
        // given its owner.
        super.onCreate(savedInstanceState)
        if (application is Loader) {
            lifecycleHolder = this.getComponentManager().createLifecycleHolder()
            if (lifecycleHolder.isEnabled()) {
                // The owner is attached only when the holder reports it is enabled. onDestroy
                // clears it either way.
                lifecycleHolder.owner = this@MainActivity.getOwner()
            }
        }
    }
}
