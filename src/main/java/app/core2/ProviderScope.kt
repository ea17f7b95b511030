/*
 * Supplies Hilt's view-model factory with a provider for each view model, all backed by the app's
 * graph and one saved state handle per view model. Builder collects the handle, and build turns it
 * into this scope. getHiltViewModelMap then pairs each class in VIEW_MODELS with a
 * ServiceProvider2 that carries the class's list position. ServiceProvider2 uses that position to
 * pick what to construct, so the list order and its indices must agree.
 */
package app.core2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The view-model component: one per view model, over the app's graph and the view model's saved
 * state handle. Hilt's view-model factory reads the 25 view models of ServiceProvider2 from it.
 */
class ProviderScope(val container: AppComponent, val savedStateHandle: SavedStateHandle) :
    ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Rebuilt on every call. The index is the class's position; for example,
     * app.config.ConfigViewModel is at 13, so its provider is ServiceProvider2(container, this,
     * 13).
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        VIEW_MODELS.withIndex().associate { (index, type) ->
            @Suppress("UNCHECKED_CAST")
            type to (ServiceProvider2(container, this, index) as Provider<ViewModel>)
        }

    /**
     * No assisted view models, so the assisted map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /** Builds this component for Hilt's view-model factory. */
    class Builder(private val container: AppComponent) : ViewModelComponentBuilder {
        // Stays null until savedStateHandle is called; build must come after that call.
        private var handle: SavedStateHandle? = null

        // Returns this builder so the calls can chain.
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }

        // The lifecycle is not kept; only the handle reaches the scope.
        override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this

        // Throws a NullPointerException if no handle was set before building.
        override fun build(): ViewModelComponent = ProviderScope(container, handle!!)
    }

    /**
     * The two TvHomeViewModel entries are different classes from different packages, so they are
     * distinct map keys.
     */
    companion object {
        /** ServiceProvider2's view models, in the order of its indices. */
        val VIEW_MODELS: List<Class<*>> = listOf(
            app.sound.SoundSettingsViewModel::class.java,
            app.breathing.BreathingViewModel::class.java,
            create.ui.CreateViewModel::class.java,
            debugui.DebugViewModel::class.java,
            app.habit.HabitListViewModel::class.java,
            tv.home.TvHomeViewModel::class.java,
            app.habits.HabitsSettingsViewModel::class.java,
            app.login.LoginViewModel::class.java,
            app.suspend.ManageTimersViewModel::class.java,
            app.reminders2.RemindersViewModel::class.java,
            app.report.ReportViewModel::class.java,
            library.LibraryViewModel::class.java,
            app.settings.SettingsViewModel::class.java,
            app.config.ConfigViewModel::class.java,
            stats.StatsViewModel::class.java,
            app.stopwatch.StopwatchViewModel::class.java,
            app.timer.TimerViewModel::class.java,
            app.settings3.TimersViewModel::class.java,
            librarydetail.LibraryDetailViewModel::class.java,
            app.ui.actions.WorkoutActionViewModel::class.java,
            tv.home2.TvHomeViewModel::class.java,
            app.workout.onboarding.WorkoutOnboardingViewModel::class.java,
            sessionui.SessionViewModel::class.java,
            ui.workoutsettings.WorkoutsSettingsViewModel::class.java,
            app.today.TodayViewModel::class.java,
        )
    }
}
