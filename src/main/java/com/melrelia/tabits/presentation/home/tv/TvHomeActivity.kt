/*
 * Builds the TV home screen as a 12-span grid list with a workouts section and a quick-access
 * section of four image items, and drives TvHomeViewModel's state. Injection runs once through the
 * generated component when a context is attached. onCreate lays out the list and starts
 * tvHomeRepeatCoroutine in the activity's scope. Every onResume marks the state as loading and
 * launches TimerCombineCoroutine in the view model's scope. onDestroy clears the saved-state
 * holders that initOnCreate set up.
 */
package com.melrelia.tabits.presentation.home.tv

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melrelia.tabits.R
import base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import app.databinding2.ShimmerBaseBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.home.items.ImageTextItem
import app.home.items.TextItem
import javax.inject.Inject
import app.loader.Loader
import tv.home2.TimerCombineCoroutine
import tv.home2.TvHomeViewModel
import tv.home2.tvHomeRepeatCoroutine

class TvHomeActivity : BaseActivity(), Loader {
    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        // Injects the dependencies once a context is attached
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (load() as TvHomeActivityInjector).injectTvHomeActivity(this)
            }
        }
    }

    /**
     * Creates the view model the first time value is read, using this activity's store, the
     * Hilt-wrapped factory and the creation extras from getOwner(); later reads return the same
     * instance.
     */
    val viewModelDelegate = ViewModelLazy(
        TvHomeViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { getOwner() }
    )
    lateinit var binding: ShimmerBaseBinding
    private lateinit var groupAdapter: GroupieAdapter
    /**
     * Is lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException; at that point it holds only its header item.
     */
    lateinit var workoutsSection: Section
    var columns = 4

    override fun load(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun generatedComponent(): Any = load()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)

        binding = ShimmerBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // maxSpanCount is set here because the GridLayoutManager below takes it as its span count,
        // and the adapter's spanSizeLookup then gives each item its width out of those 12 spans.
        groupAdapter = GroupieAdapter().apply { maxSpanCount = 12 }

        val layoutManager = GridLayoutManager(this, groupAdapter.maxSpanCount).apply { spanSizeLookup = groupAdapter.spanSizeLookup }
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = groupAdapter

        // Read before the quick-access items are built, because each one captures columns when
        // it is constructed. The default of 4 is used only if this line moves below them.
        columns = resources.getInteger(R.integer.tv_quick_access_columns)

        //region WorkoutList
        workoutsSection = Section(TextItem(getString(R.string.workouts)))
        //endregion

        //region QuickAccessList
        val quickAccessSection = Section(TextItem(getString(R.string.title_quick_accessibility))).apply {
            add(
                ImageTextItem(
                    title = getString(R.string.exercises),
                    imageResId = R.drawable.ic_history,
                    columns = columns,
                    itemClickListener = { }
                )
            )

            add(
                ImageTextItem(
                    title = getString(R.string.achievements),
                    imageResId = R.drawable.ic_achievement,
                    columns = columns,
                    itemClickListener = { }
                )
            )

            add(
                ImageTextItem(
                    title = getString(R.string.categories),
                    imageResId = R.drawable.ic_dumbbell,
                    columns = columns,
                    itemClickListener = { }
                )
            )

            add(
                ImageTextItem(
                    title = getString(R.string.skills),
                    imageResId = R.drawable.ic_savings,
                    columns = columns,
                    itemClickListener = { }
                )
            )
        }
        //endregion

        groupAdapter.add(workoutsSection)
        // Sections appear in the order they are added, with workouts first and quick access below.
        groupAdapter.add(quickAccessSection)

        // lifecycleScope cancels this coroutine when the activity is destroyed;
        // this@TvHomeActivity is needed because inside launch a plain this is the CoroutineScope.
        lifecycleScope.launch {
            tvHomeRepeatCoroutine(this@TvHomeActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (application is GeneratedComponentManager<*>) getComponentManager().clearSavedStateHandleHolders()
    }

    override fun onResume() {
        super.onResume()

        // Reading value here creates the view model if nothing has read it before.
        viewModelDelegate.value.apply {
            // Marks the state as loading, retrying until no concurrent update interferes
            do {
                // compareAndSet compares by equality, so if the state already has isLoading =
                // true, the copy equals current and the first attempt succeeds without a visible
                // change.
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, current.copy(isLoading = true)))
            // Runs in viewModelScope, so the coroutine is cancelled only when the view model is
            // cleared, not when the activity pauses or is recreated; each resume launches another
            // one.
            viewModelScope.launch(block = TimerCombineCoroutine(this))
        }
    }

    /**
     * Lazily creates one ActivityComponentManager per activity with double-checked locking on the
     * volatile field.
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
     * Holds the super.onCreate call, so onCreate calls it before inflating views; the holder setup
     * runs only when the application is a generated component manager.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            this.getComponentManager().initSavedStateHandleHolders()
        }
    }
}
