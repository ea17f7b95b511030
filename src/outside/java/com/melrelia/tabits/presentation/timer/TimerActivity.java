/*
 * Runs a workout timer screen for the Workout passed in the launching intent, keeping the display
 * on while it is open. onCreate hands the workout to a TimerViewModel and subscribes to its state,
 * progress and message values, with a lifecycle coroutine and a TextToSpeech speaker used by
 * speak. The state field drives getColorForState and decides what pause and back do, and each of
 * those paths logs an analytics event. The component manager is built lazily under lock; inject
 * must run at the start of onCreate, and releaseService runs at the end of onDestroy.
 */
package com.melrelia.tabits.presentation.timer;

import D8.ViewModelLazy;

import E9.ContextListener;

import J8.ActivityTimerBinding;

import M9.SpeakerInitListener;
import M9.TimerActivityCoroutine;
import M9.TimerClickListener;
import M9.TimerObserver;
import M9.TimerViewModel;
import M9.TimerViewModelProducer;

import N8.Workout;

import N8.WorkoutState;

import T2.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;

import h2.LifecycleOwnerKt;
import h2.m0_2;

import h5.DefaultViewModelFactories;

import jb.Intrinsics;
import jb.Reflection;

import ka.ActivityComponentManager;

import ma.GeneratedComponentManager;

import p9.a_2;

import q4.AnalyticsBundles;

import r9.AnalyticsManager;

import tb.C_2;

import z8.AnalyticsEvent;

public final class TimerActivity extends a_2 implements GeneratedComponentManager {
    public static final int NO_STATE = 0;
    public ActivityTimerBinding binding;
    public Workout workout;
    /**
     * Starts at INIT; onPause, onBackPressed and getColorForState read it to choose their branch.
     */
    public WorkoutState state = WorkoutState.INIT;
    public final ViewModelLazy viewModel;
    public TextToSpeech speaker;
    public SavedStateHandleHolder notificationService;
    public AnalyticsManager analyticsManager;
    public boolean ttsUnavailable;
    public boolean wasInBackground;
    public boolean wasStopped;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    public TimerActivity() {
        this.addOnContextAvailableListener(new ContextListener(this, 5));
        TimerViewModelProducer factoryProducer = new TimerViewModelProducer(this, 0);
        // The view model is not built here; getViewModel obtains it through getValue, and the
        // three producers differ only by their index argument.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TimerViewModel.class), new TimerViewModelProducer(this, 1),
                factoryProducer, new TimerViewModelProducer(this, 2));
    }

    // Resource id matching the current workout state.
    public final int getColorForState() {
        // Depends on the declaration order of WorkoutState, so reordering its constants changes
        // which resource each state gets; an ordinal above 5 throws.
        switch (this.state.ordinal()) {
            case 0:
                return 2131034981;
            case 1:
                return 2131034983;
            case 2:
                return 2131034980;
            case 3:
                return 2131034984;
            case 4:
                return 2131034982;
            case 5:
                return 2131034979;
            default:
                throw new Ba.a_2(3);
        }
    
    }

    public final TimerViewModel getViewModel() {
        return (TimerViewModel) this.viewModel.getValue();
    }

    public volatile ActivityComponentManager componentManager;
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once set, and the volatile
        // field makes the second check see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final m0_2 getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory rather than replacing it, so view models are still created
        // through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final void inject(Bundle savedInstanceState) {
        // Runs the framework's onCreate before the holder is touched, so onCreate must call this
        // before anything else.
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.notificationService = this.getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given the default creation extras; a valid one keeps what
            // it has.
            if (this.notificationService.isInvalid()) {
                notificationService.b = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    public final void releaseService() {
        // Clears the extras after the framework teardown; the null check covers an application
        // that never set the holder.
        super.onDestroy();
        if (notificationService != null)
            notificationService.b = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first, because it is what calls the inherited onCreate.
        inject(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityTimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        workout = getIntent().getParcelableExtra("KEY_WORKOUT");
        // A launch without a "KEY_WORKOUT" extra fails here, before any observer or speaker
        // exists.
        Intrinsics.checkNotNull(workout);
        // Set before the observers are registered, so the view model already has the workout when
        // they start receiving values.
        getViewModel().workout = workout;
        ttsUnavailable = !l6.b_2.v(this);

        C_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, null, new TimerActivityCoroutine(this, null), 3);

        getViewModel().state.observe(this, new TimerObserver(this, 0));
        getViewModel().progress.observe(this, new TimerObserver(this, 1));
        getViewModel().message.observe(this, new TimerObserver(this, 2));

        binding.controlButton.setOnClickListener(new TimerClickListener(this, 0));
        // Created last; speak and onDestroy throw if this field is still null.
        speaker = new TextToSpeech(this,
                new SpeakerInitListener());
    }

    private Workout getWorkout() {
        Workout current = this.workout;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workout");
            throw null;
        }
        return current;
    }

    private AnalyticsManager getAnalyticsManager() {
        AnalyticsManager analytics = this.analyticsManager;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
            throw null;
        }
        return analytics;
    }

    @Override
    public final void onPause() {
        // INIT and DONE have no running timer, so only the other states are paused; the event
        // below is logged on every pause.
        if(state != WorkoutState.INIT && state != WorkoutState.DONE){
            getViewModel().pause();
        }
        Bundle data = AnalyticsBundles.forWorkout(getWorkout());
        data.putString("source", "onPause");
        AnalyticsManager analytics = getAnalyticsManager();
        analytics.logEvent(AnalyticsEvent.PAUSE_WORKOUT, data);
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        // In an idle state back closes the screen and logs CLOSE_WORKOUT; otherwise it only pauses
        // the timer and logs PAUSE_WORKOUT, so a running workout needs a second press to leave.
        if (state == WorkoutState.INIT ||
                state == WorkoutState.PAUSE || state == WorkoutState.DONE) {
            Bundle data = AnalyticsBundles.forWorkout(getWorkout());
            data.putString("action", "onBackPressed");
            AnalyticsManager analytics = getAnalyticsManager();
            analytics.logEvent(AnalyticsEvent.CLOSE_WORKOUT, data);
            super.onBackPressed();
        } else {
            getViewModel().pause();
            Bundle data = AnalyticsBundles.forWorkout(getWorkout());
            data.putString("action", "onBackPressed");
            AnalyticsManager analytics = getAnalyticsManager();
            analytics.logEvent(AnalyticsEvent.PAUSE_WORKOUT, data);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        getViewModel().resume();
    }

    @Override
    public final void onDestroy() {
        if (this.speaker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speaker");
            throw null;
        } else {
            // The speaker is stopped and shut down before releaseService runs the framework
            // teardown; a null speaker throws first and skips that teardown.
            this.speaker.stop();
            this.speaker.shutdown();
            releaseService();
        }
    }

    public final void speak(String text) {
        if (this.speaker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speaker");
            throw null;
        } else {
            // Mode 0 is QUEUE_FLUSH, which drops any queued speech, and identical texts get the
            // same utterance id.
            this.speaker.speak(text, 0, null, "speaker_".concat(text));
        }
    }
}
