/*
 * Performs member injection for many activity classes from one OnContextAvailableListener. The int
 * kind is fixed at construction and picks a switch branch that casts the held activity to one
 * concrete class. Every branch except kind 12 checks that activity's injected or
 * componentInitialized flag and sets it. It then reads providers from the AppComponent reached
 * through the activity's generated component and stores the results in the activity's fields, so
 * the work runs once per activity instance. Kind 12 runs AppCompat delegate setup on every call. A
 * kind paired with the wrong activity class fails with ClassCastException when the context becomes
 * available.
 */
package app.stopwatch;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import analytics.AnalyticsLogger;

import app.core2.AppComponent;
import app.core2.BottomSheetInsets;
import app.core.ComponentHolder;



import breathing.BreathingComponent;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import contexts.ContextHolder;

import create.CreateComponent;

import debug.DebugComponent;

import events.EventBus;

import androidx.activity.contextaware.OnContextAvailableListener;

import library.LibraryComponent;

import librarydetail.LibraryDetailComponent;

import login.LoginComponent;

import main.MainComponent;

import notifications.NotificationChannelHelper;

import onboarding.OnboardingComponent;

import app.settings4.PreferenceStore;

import promo.PromoComponent;

import reminders.RemindersComponent;

import session.WorkoutSessionComponent;

import settings.SettingsComponent;

import base.BaseActivity;
import settingsui.SettingsScreenComponent;

import splash.SplashComponent;

import state.Wrapper;

import timer.TimerComponent;

import tvabout.TvAboutComponent;

import tvcreate.TvCreateComponent;

import tvhome.TvHomeComponent;

import tvhomescreen.TvHomeScreenComponent;

import tvpromo.TvPromoComponent;

import workoutonboarding.WorkoutOnboardingComponent;

import com.melrelia.tabits.account.ui.LoginActivity;
import com.melrelia.tabits.debug.DebugActivity;
import com.melrelia.tabits.home.ui.tv.TvHomeActivity;
import com.melrelia.tabits.presentation.create.CreateActivity;
import com.melrelia.tabits.presentation.home.MainActivity;
import com.melrelia.tabits.presentation.library.detail.LibraryDetailActivity;
import com.melrelia.tabits.presentation.library.list.LibraryActivity;
import com.melrelia.tabits.presentation.onboarding.OnboardingActivity;
import com.melrelia.tabits.presentation.promo.PromoActivity;
import com.melrelia.tabits.presentation.settings.SettingsActivity;
import com.melrelia.tabits.presentation.settings.tv.TvAboutActivity;
import com.melrelia.tabits.presentation.settings.tv.promo.TvPromoActivity;
import com.melrelia.tabits.presentation.splashscreen.SplashScreenActivity;
import com.melrelia.tabits.reminders.ui.RemindersActivity;
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity;
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity;
import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity;
import com.melrelia.tabits.timer.ui.workout.TimerActivity;
import com.melrelia.tabits.workouts.ui.onboarding.WorkoutOnboardingActivity;
import com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. It must match the concrete class of activity,
     * because each branch casts without checking first.
     */
    public final int kind;
    /**
     * The activity to inject. The Context handed to the callback is never read; every branch works
     * on this reference instead.
     */
    public final ComponentActivity activity;

    /**
     * Takes the activity first and the kind second, the reverse of the field order.
     */
    public ActivityInjector(ComponentActivity activityHost, int kind) {
        this.kind = kind;
        this.activity = activityHost;
    }

    /**
     * Each guarded branch returns at once when the activity's flag is already set, so a repeated
     * callback leaves fields that were injected earlier as they are.
     */
    @Override
    public final void onContextAvailable(Context activityHost) {
        switch (this.kind) {
            case 0:
                StopwatchActivity stopwatchActivity = (StopwatchActivity) this.activity;
                // The flag is set before the provider is read. If the provider throws, the
                // activity stays marked as injected and a later call will not try again.
                if (!stopwatchActivity.injected) {
                    stopwatchActivity.injected = true;
                    // The generated component is cast through Marker and then ComponentHolder to
                    // reach the shared AppComponent, whose analyticsProvider supplies the logger
                    // stored on the activity.
                    stopwatchActivity.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (Marker) stopwatchActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 1:
                // Kinds 1 through 4, 16, 19 and the default branch follow the kind-0 pattern. Only
                // the component type in the middle cast differs.
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                if (!settingsActivity.injected) {
                    settingsActivity.injected = true;
                    settingsActivity.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (SettingsComponent) settingsActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 2:
                TvCreateActivity tvCreateActivity = (TvCreateActivity) this.activity;
                if (!tvCreateActivity.injected) {
                    tvCreateActivity.injected = true;
                    tvCreateActivity.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (TvCreateComponent) tvCreateActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 3:
                TimerActivity timerActivity = (TimerActivity) this.activity;
                if (!timerActivity.injected) {
                    timerActivity.injected = true;
                    timerActivity.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (TimerComponent) timerActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 4:
                TvAboutActivity tvAboutActivity = (TvAboutActivity) this.activity;
                if (!tvAboutActivity.injected) {
                    tvAboutActivity.injected = true;
                    tvAboutActivity.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (TvAboutComponent) tvAboutActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 5:
                TvPromoActivity tvPromoActivity = (TvPromoActivity) this.activity;
                if (!tvPromoActivity.injected) {
                    // No field is assigned here. The cast checks the generated component's type
                    // and getClass fails only on null, so the branch's whole effect is that check
                    // plus setting the flag. Kinds 6, 7, 8, 10, 14, 15, 17 and 21 work the same
                    // way.
                    tvPromoActivity.injected = true;
                    ((TvPromoComponent) tvPromoActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 6:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.activity;
                if (!splashScreenActivity.injected) {
                    splashScreenActivity.injected = true;
                    ((SplashComponent) splashScreenActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 7:
                TvHomeActivity tvHomeActivity = (TvHomeActivity) this.activity;
                if (!tvHomeActivity.injected) {
                    tvHomeActivity.injected = true;
                    ((TvHomeComponent) tvHomeActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 8:
                WorkoutOnboardingActivity workoutOnboardingActivity = (WorkoutOnboardingActivity) this.activity;
                if (!workoutOnboardingActivity.injected) {
                    workoutOnboardingActivity.injected = true;
                    ((WorkoutOnboardingComponent) workoutOnboardingActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 9:
                WorkoutSessionActivity workoutSessionActivity = (WorkoutSessionActivity) this.activity;
                if (!workoutSessionActivity.injected) {
                    workoutSessionActivity.injected = true;
                    // Unlike the analytics branches, this one injects the preference store into
                    // the activity.
                    workoutSessionActivity.preferenceStore = (PreferenceStore) ((ComponentHolder) (WorkoutSessionComponent) workoutSessionActivity.generatedComponent()).component.preferenceStoreProvider.get();
                    return;
                }
                return;
            case 10:
                RemindersActivity remindersActivity = (RemindersActivity) this.activity;
                if (!remindersActivity.injected) {
                    remindersActivity.injected = true;
                    ((RemindersComponent) remindersActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 11:
                CreateActivity createActivity = (CreateActivity) this.activity;
                // CreateActivity guards with componentInitialized rather than injected, and it
                // receives the analytics logger in its themeHelper field.
                if (!createActivity.componentInitialized) {
                    createActivity.componentInitialized = true;
                    createActivity.themeHelper = (AnalyticsLogger) ((ComponentHolder) (CreateComponent) createActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 12:
                // Not a once-only injection: AppCompat's own start-up step (merged here by the
                // shrinker) installs the view factory and creates the delegate with the state
                // saved under "androidx:appcompat".
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // The view factory has to be installed before the delegate's onCreate, so that
                // views inflated afterwards go through AppCompat's layout factory.
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null on a fresh start and removes the entry
                // once it is read, so the delegate gets the saved state at most once per restore.
                Bundle savedState = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                return;
            case 13:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // All of MainActivity's dependencies come from this one AppComponent. The
                    // EventBus and the BottomSheetInsets are built in this branch rather than
                    // taken from providers.
                    AppComponent appComponent = ((ComponentHolder) (MainComponent) mainActivity.generatedComponent()).component;
                    mainActivity.analyticsManager = (AnalyticsLogger) appComponent.analyticsProvider.get();
                    NotificationChannelHelper notificationChannelHelper = (NotificationChannelHelper) appComponent.notificationChannelHelperProvider.get();
                    // A new EventBus is created on each injection, wrapped around the provided
                    // notification channel helper.
                    mainActivity.eventBus = new EventBus(notificationChannelHelper);
                    Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.getContextModule());
                    Preconditions.checkNotNull(appContext);
                    // The application context is preferred. If getApplicationContext returns null,
                    // the provided context is used as it is, and checkNotNull above has already
                    // thrown if that context itself is null.
                    Context applicationContext = appContext.getApplicationContext();
                    Context context = applicationContext != null ? applicationContext : appContext;
                    Wrapper wrapper = new Wrapper(new ContextHolder(context));
                    // BottomSheetInsets gets the context wrapper together with a logger read from
                    // the analytics provider a second time.
                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.analyticsProvider.get();
                    mainActivity.bottomSheetInsets = new BottomSheetInsets(wrapper, analyticsLogger);
                    return;
                }
                return;
            case 14:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                if (!loginActivity.injected) {
                    loginActivity.injected = true;
                    ((LoginComponent) loginActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 15:
                // This SettingsActivity is a different class from the one in kind 1, and it is
                // held here through its BaseActivity type.
                BaseActivity settingsActivity2 = (com.melrelia.tabits.settings.ui.SettingsActivity) this.activity;
                if (!settingsActivity2.injected) {
                    settingsActivity2.injected = true;
                    ((SettingsScreenComponent) settingsActivity2.generatedComponent()).getClass();
                    return;
                }
                return;
            case 16:
                // This TvHomeActivity comes from a different package than the one in kind 7. It
                // gets its analytics logger through TvHomeScreenComponent.
                com.melrelia.tabits.presentation.home.tv.TvHomeActivity tvHomeActivity2 = (com.melrelia.tabits.presentation.home.tv.TvHomeActivity) this.activity;
                if (!tvHomeActivity2.injected) {
                    tvHomeActivity2.injected = true;
                    tvHomeActivity2.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (TvHomeScreenComponent) tvHomeActivity2.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 17:
                LibraryDetailActivity libraryDetailActivity = (LibraryDetailActivity) this.activity;
                if (!libraryDetailActivity.injected) {
                    libraryDetailActivity.injected = true;
                    ((LibraryDetailComponent) libraryDetailActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 18:
                LibraryActivity libraryActivity = (LibraryActivity) this.activity;
                if (!libraryActivity.injected) {
                    libraryActivity.injected = true;
                    AnalyticsLogger libraryAnalytics = (AnalyticsLogger) ((ComponentHolder) (LibraryComponent) libraryActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 19:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.activity;
                if (!onboardingActivity.injected) {
                    onboardingActivity.injected = true;
                    onboardingActivity.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (OnboardingComponent) onboardingActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
            case 20:
                DebugActivity debugActivity = (DebugActivity) this.activity;
                // DebugActivity also uses componentInitialized. As with kind 5, nothing is
                // assigned beyond the flag.
                if (!debugActivity.componentInitialized) {
                    debugActivity.componentInitialized = true;
                    ((DebugComponent) debugActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 21:
                BreathingActivity breathingActivity = (BreathingActivity) this.activity;
                if (!breathingActivity.injected) {
                    breathingActivity.injected = true;
                    ((BreathingComponent) breathingActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Every kind not matched above, negative values included, is treated as PromoActivity.
            default:
                PromoActivity promoActivity = (PromoActivity) this.activity;
                if (!promoActivity.injected) {
                    promoActivity.injected = true;
                    promoActivity.analyticsManager = (AnalyticsLogger) ((ComponentHolder) (PromoComponent) promoActivity.generatedComponent()).component.analyticsProvider.get();
                    return;
                }
                return;
        }
    }
}
