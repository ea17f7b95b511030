/*
 * Hosts the main Compose screen and wires it to Hilt by hand. A context-available listener injects
 * the fields through the generated component before onCreate runs. onCreate then hands the window
 * to MainActivityContent, and onDestroy clears the saved-state holders that initOnCreate set up. A
 * result for request code 1 goes to a ScreenActionHandler built around the activity's
 * TimersViewModel.
 */
package com.melrelia.tabits.presentation.home

import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.settings3.TimersViewModel
import app.ui.actions.ScreenActionHandler
import base.BaseActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.core2.BottomSheetInsets
import app.navigation.MainActivityContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import events.EventBus
import javax.inject.Inject
import app.loader.Loader
import dagger.hilt.internal.GeneratedComponentManager

class MainActivity : BaseActivity(), Loader {
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var bottomSheetInsets: BottomSheetInsets

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Guards injection so the listener's body runs at most once for this instance, even if a
     * context becomes available again.
     */
    private var isDelegateSelf: Boolean = false

    init {
        // Injects the dependencies once a context is attached
        addOnContextAvailableListener {
            if (!isDelegateSelf) {
                isDelegateSelf = true
                (load() as MainActivityInjector).injectMainActivity(this)
            }
        }
    }

    override fun load(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the base factory in Hilt's activity factory, so Hilt can build the view models looked
     * up through this activity, including the TimersViewModel in onActivityResult; any other view
     * models fall back to the wrapped factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        // Lets content draw under the system bars, so the composed UI has to apply the insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            MainActivityContent(MainActivityContent.MODE_THEMED, this).Content()
        }
    }

    /** The create screen's result (request code 1): a saved workout reloads the Timers tab. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // ViewModelProvider(this) uses this activity's store and the Hilt-wrapped factory, so
            // it returns the same TimersViewModel instance that any other lookup in this activity
            // gets; ActivityResult repackages the raw result code and data for the handler.
            ScreenActionHandler(ViewModelProvider(this)[TimersViewModel::class.java], 15)(ActivityResult(resultCode, data))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holders exist only when the application hosts the generated component.
        if (application is GeneratedComponentManager<*>) {
            getComponentManager().clearSavedStateHandleHolders()
        }
    }

    /**
     * Creates one ActivityComponentManager lazily with double-checked locking: the volatile read
     * skips the lock once the field is set, and the second null check inside the lock keeps two
     * threads from each creating one.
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
     * Holds the super.onCreate call, so onCreate must call this first and only once, before
     * touching the window or content.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            // The holder gets the activity's creation extras unless it has them; onDestroy
            // clears it either way.
            getComponentManager().initSavedStateHandleHolders()
        }
    }
}
