/*
 * Gives each activity its dependencies and hands Hilt the app's view models, all drawn from one
 * shared AppComponent. Every typed inject call funnels into the single inject method. That method
 * looks the activity's class name up in KINDS and passes the resulting number to ActivityInjector,
 * which does the work for that case. Hilt's view-model factory comes from the same component
 * through ProviderScope. Because the number is only a list position, reordering KINDS changes
 * which case each activity receives.
 */
package app.core

import androidx.activity.ComponentActivity
import app.core2.AppComponent
import app.core2.ProviderScope
import app.stopwatch.ActivityInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import injection.Injector
import app.stopwatch.Marker
import breathing.BreathingComponent
import create.CreateComponent
import debug.DebugComponent
import library.LibraryComponent
import librarydetail.LibraryDetailComponent
import login.LoginComponent
import main.MainComponent
import onboarding.OnboardingComponent
import promo.PromoComponent
import reminders.RemindersComponent
import session.WorkoutSessionComponent
import settings.SettingsComponent
import settingsui.SettingsScreenComponent
import splash.SplashComponent
import timer.TimerComponent
import tvabout.TvAboutComponent
import tvcreate.TvCreateComponent
import tvhome.TvHomeComponent
import tvhomescreen.TvHomeScreenComponent
import tvpromo.TvPromoComponent
import workoutonboarding.WorkoutOnboardingComponent
import com.melrelia.tabits.debug.DebugActivity
import com.melrelia.tabits.debug.DebugActivity_GeneratedInjector
import com.melrelia.tabits.presentation.home.MainActivity
import com.melrelia.tabits.presentation.home.MainActivityInjector
import com.melrelia.tabits.presentation.library.detail.LibraryDetailActivity
import com.melrelia.tabits.presentation.library.detail.LibraryDetailActivityInjector
import com.melrelia.tabits.presentation.library.list.LibraryActivity
import com.melrelia.tabits.presentation.library.list.LibraryActivityInjector

/**
 * The activity component: one per activity, over the app's graph. It injects each activity through
 * ActivityInjector (the kind is the activity's case there) and hands Hilt's view-model factory the
 * graph's view models.
 */
class ComponentHolder(@JvmField val component: AppComponent) :
    ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, Injector,
    BreathingComponent, CreateComponent, DebugComponent, LibraryComponent, LibraryDetailComponent, LoginComponent,
    MainComponent, OnboardingComponent, PromoComponent, RemindersComponent, WorkoutSessionComponent, SettingsComponent,
    SettingsScreenComponent, SplashComponent, TimerComponent, TvAboutComponent, TvCreateComponent, TvHomeComponent,
    TvHomeScreenComponent, TvPromoComponent, WorkoutOnboardingComponent, Marker,
    MainActivityInjector, LibraryActivityInjector, LibraryDetailActivityInjector, DebugActivity_GeneratedInjector {

    /**
     * Called once per activity by Hilt (or by the typed methods below). It injects nothing itself;
     * ActivityInjector does the field work once it is told the context is available.
     */
    override fun inject(activity: ComponentActivity) {
        // The match is on the runtime class's exact full name, so a subclass or renamed activity
        // finds no entry and is skipped without any error or injection.
        val kind = KINDS[activity.javaClass.name] ?: return
        // Example: com.melrelia.tabits.presentation.home.MainActivity sits at position 13 in
        // KINDS, so it is injected as case 13, and DebugActivity as case 20.
        ActivityInjector(activity, kind).onContextAvailable(activity)
    }

    /**
     * These four typed entry points exist for generated injector interfaces; each just forwards to
     * the name-based lookup above, so the list must still hold their class names.
     */
    override fun injectMainActivity(activity: MainActivity) = inject(activity)

    /**
     * Same forwarding; LibraryActivity resolves to case 18.
     */
    override fun injectLibraryActivity(activity: LibraryActivity) = inject(activity)

    /**
     * Same forwarding; LibraryDetailActivity resolves to case 17.
     */
    override fun injectLibraryDetailActivity(activity: LibraryDetailActivity) = inject(activity)

    /**
     * Same forwarding; DebugActivity resolves to case 20.
     */
    override fun injectDebugActivity(activity: DebugActivity) = inject(activity)

    /**
     * Every class in ProviderScope.VIEW_MODELS is marked true, so the factory treats all of them
     * as Hilt view models. Each call builds a fresh ProviderScope.Builder over this holder's
     * graph; the builder then makes one ProviderScope per view model.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ProviderScope.VIEW_MODELS.associateWith { true },
            ProviderScope.Builder(component),
        )

    /**
     * KINDS maps each name to its zero-based position via withIndex, so inserting or removing an
     * entry shifts every later case number; if a name appeared twice, associate would keep the
     * later index.
     */
    companion object {
        /** ActivityInjector's case for each activity. */
        private val KINDS = listOf(
            "com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity",
            "com.melrelia.tabits.presentation.settings.SettingsActivity",
            "com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity",
            "com.melrelia.tabits.timer.ui.workout.TimerActivity",
            "com.melrelia.tabits.presentation.settings.tv.TvAboutActivity",
            "com.melrelia.tabits.presentation.settings.tv.promo.TvPromoActivity",
            "com.melrelia.tabits.presentation.splashscreen.SplashScreenActivity",
            "com.melrelia.tabits.home.ui.tv.TvHomeActivity",
            "com.melrelia.tabits.workouts.ui.onboarding.WorkoutOnboardingActivity",
            "com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity",
            "com.melrelia.tabits.reminders.ui.RemindersActivity",
            "com.melrelia.tabits.presentation.create.CreateActivity",
            "",
            "com.melrelia.tabits.presentation.home.MainActivity",
            "com.melrelia.tabits.account.ui.LoginActivity",
            "com.melrelia.tabits.settings.ui.SettingsActivity",
            "com.melrelia.tabits.presentation.home.tv.TvHomeActivity",
            "com.melrelia.tabits.presentation.library.detail.LibraryDetailActivity",
            "com.melrelia.tabits.presentation.library.list.LibraryActivity",
            "com.melrelia.tabits.presentation.onboarding.OnboardingActivity",
            "com.melrelia.tabits.debug.DebugActivity",
            "com.melrelia.tabits.timer.ui.breathing.BreathingActivity",
            "com.melrelia.tabits.presentation.promo.PromoActivity",
        ).withIndex().associate { (kind, name) -> name to kind }
    }
}
