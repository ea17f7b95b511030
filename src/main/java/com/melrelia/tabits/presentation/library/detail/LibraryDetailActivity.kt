/*
 * Shows a library item's detail screen: a YouTube player fragment placed in the frame container,
 * plus two Compose input dialogs whose callbacks go straight to LibraryDetailViewModel.
 * Dependencies are injected once through the generated component when a context is attached. On
 * destroy, the player controller is released, if one is set, before the activity's own teardown
 * and the clearing of the saved-state holders.
 */
package com.melrelia.tabits.presentation.library.detail

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding2.ComposeBaseBinding
import librarydetail.LibraryDetailViewModel
import listeners.PlayerInitListener
import app.loader.Loader
import com.google.android.youtube.player.YouTubePlayer as PlayerFragmentController
import com.google.android.youtube.player.YouTubePlayerFragment

class LibraryDetailActivity : BaseActivity(), Loader {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        // Injects the dependencies once a context is attached
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (load() as LibraryDetailActivityInjector).injectLibraryDetailActivity(this)
            }
        }
    }

    /**
     * The view model is created the first time value is read, which happens when either dialog is
     * first composed.
     */
    private val viewModelDelegate = ViewModelLazy(
        LibraryDetailViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { getOwner() }
    )
    /**
     * Not assigned anywhere in this class; onDestroy releases it only when it is non-null.
     */
    var playerFragmentController: PlayerFragmentController? = null
    private lateinit var binding: ComposeBaseBinding

    override fun load(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun generatedComponent(): Any = load()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)

        binding = ComposeBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val playerFragment = YouTubePlayerFragment()
        // Uses the platform fragmentManager because YouTubePlayerFragment is a framework fragment;
        // the tag lets the fragment be found again by tag.
        fragmentManager.beginTransaction().add(binding.frame.id, playerFragment, "youTubePlayerFragment").commit()
        val listener = PlayerInitListener(this@LibraryDetailActivity)
        val developerKey = "YOUR_YOUTUBE_API_KEY"
        // A null or empty key throws IllegalArgumentException, so initialize() is reached only
        // with a non-empty key; the fragment has already been added by then.
        if (TextUtils.isEmpty(developerKey)) {
            throw IllegalArgumentException("Developer key cannot be null or empty")
        }
        playerFragment.developerKey = developerKey
        playerFragment.initializedListener = listener
        // The key and the listener are assigned first so that initialization sees both.
        playerFragment.initialize()

        // Each dialog binds method references on the view model, and reading value inside
        // setContent creates the view model on first composition.
        binding.secondCompose.setContent {
            LibraryDetailInputDialog(
                onValueChanged = viewModelDelegate.value::onFirstDialogInputChanged,
                onSaveClick = viewModelDelegate.value::onFirstDialogInputSaveClick,
                onRemoveClick = viewModelDelegate.value::onFirstDialogInputRemoveClick
            )
        }

        // The same dialog composable as above, bound here to the view model's Flow-suffixed
        // handlers instead of the Input-suffixed ones.
        binding.firstCompose.setContent {
            LibraryDetailInputDialog(
                onValueChanged = viewModelDelegate.value::onFirstDialogInputFlow,
                onSaveClick = viewModelDelegate.value::onFirstDialogSaveFlow,
                onRemoveClick = viewModelDelegate.value::onFirstDialogRemoveFlow
            )
        }
    }

    /**
     * Releases the player before the base teardown in clearOnDestroy runs super.onDestroy.
     */
    override fun onDestroy() {
        playerFragmentController?.release(true)
        clearOnDestroy()
    }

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
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            this.getComponentManager().initSavedStateHandleHolders()
        }
    }

    /**
     * Performs the base teardown that onDestroy delegates to; it must be called from onDestroy
     * only, so that super.onDestroy runs exactly once.
     */
    fun clearOnDestroy() {
        super.onDestroy()
        if (application is GeneratedComponentManager<*>) getComponentManager().clearSavedStateHandleHolders()
    }
}
