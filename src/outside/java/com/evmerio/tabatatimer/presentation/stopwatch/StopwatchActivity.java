/*
 * Stopwatch screen driven by StopwatchViewModel. Its buttons call start, pause, addLap, resume and
 * reset, and three LiveData observers render the elapsed time, the lap list and which controls are
 * shown. Two observed values are mirrored in fields, elapsedSeconds and timerState. onBackPressed
 * reads them to decide whether back pauses a running stopwatch or closes the screen, possibly
 * after an interstitial ad. onCreate must set the binding before setupListeners, since every
 * listener and observer goes through it. analyticsManager, adsManager and featureFlagsManager are
 * public fields that must be assigned before their first read, or that read throws
 * UninitializedPropertyAccessException.
 */
package com.evmerio.tabatatimer.presentation.stopwatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerio.tabatatimer.common.mapper.EditTextExtensionsKt;
import com.evmerio.tabatatimer.common.model.Lap;
import com.evmerio.tabatatimer.common.model.TimerState;
import com.evmerio.tabatatimer.core.analytics.AnalyticsEvent;
import com.evmerio.tabatatimer.core.analytics.AnalyticsManager;
import com.evmerio.tabatatimer.core.analytics.AnalyticsParam;
import com.evmerio.tabatatimer.core.featureflags.FeatureFlag;
import com.evmerio.tabatatimer.core.featureflags.FeatureFlagsManager;
import com.evmerio.tabatatimer.databinding.ActivityStopwatchBinding;
import com.evmerio.tabatatimer.services.ads.AdsManager;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class StopwatchActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Must be assigned before onCreate, which loads an interstitial through it; onBackPressed may
     * later show that ad.
     */
    public AdsManager adsManager;
    /**
     * Read only by shouldShowAds, and only once elapsedSeconds exceeds 10.
     */
    public FeatureFlagsManager featureFlagsManager;
    /**
     * Whole seconds of the last observed time value, computed as millis / 1000 and truncated, so
     * 10,999 ms gives 10. shouldShowAds uses it as the ad threshold.
     */
    private long elapsedSeconds;
    /**
     * Assigned in onCreate; reading it through getBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private ActivityStopwatchBinding binding;
    public AnalyticsManager analyticsManager;
    /**
     * Created in the constructor, but the StopwatchViewModel is resolved only on the first
     * getValue. It comes from this activity's ViewModelStore and default factory, so the same
     * instance survives configuration changes.
     */
    private final Lazy viewModelLazy;
    /**
     * Starts as READY and is then updated by the state observer through setTimerState. It can
     * therefore lag the ViewModel until that observer has run.
     */
    private TimerState timerState;

    public StopwatchActivity() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StopwatchViewModel.class), new ViewModelStoreProducer(this), factoryProducer);
        timerState = TimerState.READY;
    }

    /**
     * These static accessors let the anonymous listener and observer classes below reach private
     * members. This one throws UninitializedPropertyAccessException if called before onCreate
     * assigns binding.
     */
    public static final ActivityStopwatchBinding getBinding(StopwatchActivity activity) {
        ActivityStopwatchBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public static final String formatMillisTextOf(StopwatchActivity activity, long millis) {
        return activity.formatMillisText(millis);
    }

    public static final String formatTimeOf(StopwatchActivity activity, long millis) {
        return activity.formatTime(millis);
    }

    public static final StopwatchViewModel viewModelOf(StopwatchActivity activity) {
        return activity.getViewModel();
    }

    public static final void setElapsedSeconds(StopwatchActivity activity, long seconds) {
        activity.elapsedSeconds = seconds;
    }

    public static final void setTimerState(StopwatchActivity activity, TimerState state) {
        activity.timerState = state;
    }

    /**
     * Returns only the hundredths-of-a-second part as two digits. It strips whole minutes and
     * whole seconds, then divides the leftover milliseconds by 10, truncating. For 83,456 ms that
     * is 1 minute and 83 total seconds, 23 of them within the minute, leaving 456 ms, which gives
     * "45".
     */
    private final String formatMillisText(long millis) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long toMinutes = unit.toMinutes(millis);
        long toSeconds = unit.toSeconds(millis);
        TimeUnit minuteUnit = TimeUnit.MINUTES;
        long secondsInMinute = toSeconds - minuteUnit.toSeconds(toMinutes);
        long hundredths = (millis - minuteUnit.toMillis(toMinutes) - TimeUnit.SECONDS.toMillis(secondsInMinute)) / 10;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String text = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(hundredths)}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
        return text;
    }

    /**
     * Returns minutes and seconds as "MM:SS." with a trailing dot; the hundredths go into a
     * separate text view. Minutes are not wrapped at 60: 83,456 ms gives "01:23." and 3,725,000 ms
     * gives "62:05.".
     */
    private final String formatTime(long millis) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long toMinutes = unit.toMinutes(millis);
        long seconds = unit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(toMinutes);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String text = String.format("%02d:%02d.", Arrays.copyOf(new Object[]{Long.valueOf(toMinutes), Long.valueOf(seconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
        return text;
    }

    private final StopwatchViewModel getViewModel() {
        return (StopwatchViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Wires five buttons and three observers, and must run after binding is set. The observers use
     * this activity as lifecycle owner, so they deliver only while it is active and are removed
     * when it is destroyed.
     */
    private final void setupListeners() {
        // A single adapter instance is shared with the laps observer, which hands it a new list on
        // each update.
        LapAdapter adapter = new LapAdapter();
        ActivityStopwatchBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button calls the matching ViewModel action and then logs its own analytics event.
        // Which buttons are shown is decided by the state observer below, not here.
        binding.startTimerButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StopwatchActivity.viewModelOf(StopwatchActivity.this).start();
                AnalyticsManager.logEvent$default(StopwatchActivity.this.getAnalyticsManager(), AnalyticsEvent.STOPWATCH_START_TIMER, null, 2, null);
            }
        });
        binding.stopTimerButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StopwatchActivity.viewModelOf(StopwatchActivity.this).pause();
                AnalyticsManager.logEvent$default(StopwatchActivity.this.getAnalyticsManager(), AnalyticsEvent.STOPWATCH_STOP_TIMER, null, 2, null);
            }
        });
        binding.lapTimerButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StopwatchActivity.viewModelOf(StopwatchActivity.this).addLap();
                AnalyticsManager.logEvent$default(StopwatchActivity.this.getAnalyticsManager(), AnalyticsEvent.STOPWATCH_ADD_LAP, null, 2, null);
            }
        });
        binding.resumeTimerButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StopwatchActivity.viewModelOf(StopwatchActivity.this).resume();
                AnalyticsManager.logEvent$default(StopwatchActivity.this.getAnalyticsManager(), AnalyticsEvent.STOPWATCH_RESUME_TIMER, null, 2, null);
            }
        });
        binding.resetTimerButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StopwatchActivity.viewModelOf(StopwatchActivity.this).reset();
                AnalyticsManager.logEvent$default(StopwatchActivity.this.getAnalyticsManager(), AnalyticsEvent.STOPWATCH_RESET_TIMER, null, 2, null);
            }
        });
        RecyclerView lapsList = binding.lapsList;
        Intrinsics.checkNotNullExpressionValue(lapsList, "lapsList");
        lapsList.setAdapter(adapter);
        // Each time value updates elapsedSeconds and both text views. For 83,456 ms the main view
        // shows "01:23." and the hundredths view shows "45".
        getViewModel().getTimeLiveData().observe(this, new Observer<Long>() {
            public final void onChanged(Long millis) {
                StopwatchActivity.setElapsedSeconds(StopwatchActivity.this, millis / 1000);
                TextView timeTextView = StopwatchActivity.getBinding(StopwatchActivity.this).timeTextView;
                Intrinsics.checkNotNullExpressionValue(timeTextView, "binding.timeTextView");
                StopwatchActivity activity = StopwatchActivity.this;
                Intrinsics.checkNotNullExpressionValue(millis, "millis");
                timeTextView.setText(StopwatchActivity.formatTimeOf(activity, millis.longValue()));
                TextView millisTextView = StopwatchActivity.getBinding(StopwatchActivity.this).timeMillisTextView;
                Intrinsics.checkNotNullExpressionValue(millisTextView, "binding.timeMillisTextView");
                millisTextView.setText(StopwatchActivity.formatMillisTextOf(StopwatchActivity.this, millis.longValue()));
            }
        });
        // On each lap list change, calls g1(0) on the list view. It then passes the laps with a
        // LapComparator to h.o.g_2.r, runs that result through h.o.g_2.o, and gives it to the
        // shared adapter.
        getViewModel().getLapsLiveData().observe(this, new Observer<ArrayList<Lap>>() {
            public final void onChanged(ArrayList<Lap> laps) {
                StopwatchActivity.getBinding(StopwatchActivity.this).lapsList.g1(0);
                LapAdapter adapter1 = adapter;
                Intrinsics.checkNotNullExpressionValue(laps, "laps");
                adapter1.setLaps(h.o.g_2.o(h.o.g_2.r(laps, new LapComparator<>())));
            }
        });
        // Stores the state for onBackPressed, then shows controls per state. READY shows only
        // Start, RUNNING shows the animation, Stop and Lap, and PAUSED shows Resume and Reset.
        // Every other control is hidden in each of these states.
        getViewModel().getStateLiveData().observe(this, new Observer<TimerState>() {
            public final void onChanged(TimerState state) {
                StopwatchActivity activity = StopwatchActivity.this;
                Intrinsics.checkNotNullExpressionValue(state, "timerState");
                StopwatchActivity.setTimerState(activity, state);
                ActivityStopwatchBinding inflated = StopwatchActivity.getBinding(StopwatchActivity.this);
                LottieAnimationView animationView = inflated.stopwatchAnimationView;
                Intrinsics.checkNotNullExpressionValue(animationView, "stopwatchAnimationView");
                TimerState running = TimerState.RUNNING;
                boolean visible = true;
                EditTextExtensionsKt.setVisible(animationView, state == running);
                Button startButton = inflated.startTimerButton;
                Intrinsics.checkNotNullExpressionValue(startButton, "startTimerButton");
                EditTextExtensionsKt.setVisible(startButton, state == TimerState.READY);
                Button stopButton = inflated.stopTimerButton;
                Intrinsics.checkNotNullExpressionValue(stopButton, "stopTimerButton");
                EditTextExtensionsKt.setVisible(stopButton, state == running);
                Button lapButton = inflated.lapTimerButton;
                Intrinsics.checkNotNullExpressionValue(lapButton, "lapTimerButton");
                EditTextExtensionsKt.setVisible(lapButton, state == running);
                Button resumeButton = inflated.resumeTimerButton;
                Intrinsics.checkNotNullExpressionValue(resumeButton, "resumeTimerButton");
                TimerState paused = TimerState.PAUSED;
                EditTextExtensionsKt.setVisible(resumeButton, state == paused);
                Button resetButton = inflated.resetTimerButton;
                Intrinsics.checkNotNullExpressionValue(resetButton, "resetTimerButton");
                // Equivalent to state == paused, because visible is true at this point.
                EditTextExtensionsKt.setVisible(resetButton, state != paused ? false : visible);
            }
        });
    }

    /**
     * True only when more than 10 whole seconds were observed and the STOPWATCH_ADS_ENABLED flag
     * is on, so 10,999 ms (10 seconds) is not enough. The flag manager is read only past that
     * threshold, so it must be assigned by then.
     */
    private final boolean shouldShowAds() {
        if (this.elapsedSeconds > 10) {
            FeatureFlagsManager featureFlagsManager = this.featureFlagsManager;
            if (featureFlagsManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featureFlagsManager");
                throw null;
            } else if (featureFlagsManager.isEnabled(FeatureFlag.STOPWATCH_ADS_ENABLED)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Public getter used by the click listeners; throws UninitializedPropertyAccessException if
     * the field was never assigned.
     */
    public final AnalyticsManager getAnalyticsManager() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        if (analyticsManager != null) {
            return analyticsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        throw null;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // While running, back only pauses and logs a stop event with the "onBackPressed" action.
        // super is not called, so the screen stays open. A later press takes the close path once
        // the observer has recorded the non-running state.
        if (this.timerState == TimerState.RUNNING) {
            getViewModel().pause();
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsParam.ACTION.getKey(), "onBackPressed");
            AnalyticsManager analyticsManager = this.analyticsManager;
            if (analyticsManager != null) {
                analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_STOP_TIMER, bundle);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                throw null;
            }
        } else {
            // Close path: logs STOPWATCH_CLOSE, shows the interstitial first when shouldShowAds
            // allows it, then lets the default back handling finish the activity.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsParam.ACTION.getKey(), "onBackPressed");
            AnalyticsManager analyticsManager = this.analyticsManager;
            if (analyticsManager != null) {
                analyticsManager.logEvent(AnalyticsEvent.STOPWATCH_CLOSE, bundle);
                if (shouldShowAds()) {
                    AdsManager adsManager = this.adsManager;
                    if (adsManager != null) {
                        adsManager.showInterstitial(this);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                        throw null;
                    }
                }
                super.onBackPressed();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
            throw null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the display stays on while
        // this screen is showing.
        getWindow().addFlags(128);
        // binding must be set before setContentView and setupListeners, since both read it.
        ActivityStopwatchBinding inflated = ActivityStopwatchBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "ActivityStopwatchBinding.inflate(layoutInflater)");
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            setContentView(root);
            setupListeners();
            AdsManager adsManager = this.adsManager;
            if (adsManager != null) {
                // Loads an interstitial early so one can be ready when onBackPressed asks to show
                // it.
                AdsManager.loadInterstitial$default(adsManager, null, null, 3, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts this activity from the given context with an intent that carries no extras; a
         * null context throws.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, StopwatchActivity.class));
        }
    }
}
