/*
 * Activity that runs a guided breathing exercise with a data-bound layout, a sound player, a
 * countdown timer and a scale animation. onCreate inflates the layout, creates the player,
 * launches a collector of the view model's state and wires the action button. animateScale
 * replaces any running animation. onPause cancels the animation and timer and resets the UI state
 * to the initial phase, and onDestroy releases the player.
 */
package com.melrelia.tabits.presentation.breathing;

import dao.LocalNotificationDaoImpl;

import databinding.ActivityBreathingBinding;

import bindingsupport.DataBindingUtil;
import bindingsupport.ViewDataBinding;

import savedstate.SavedStateHandleHolder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import lifecycle.LifecycleScopes;
import lifecycle.ViewModelFactory;

import kotlinjvm.Reflection;

import hilt.GeneratedComponentManager;

import hiltmanagers.ActivityComponentManager;

import hiltviewmodel.DefaultViewModelFactories;

import injection.ContextAvailableInjector;

import baseui.BaseActivity;

import breathingui.BreathingStateCollector;
import breathingui.BreathingTimer;
import breathingui.BreathingUiState;
import breathingui.BreathingViewModel;
import breathingui.BreathingViewModelProducer;

import clicks.ActivityClickListener;

import model.BreathingPhase;

import coroutines.CoroutineBuilders;

import flow.MutableStateFlow;

public final class BreathingActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int $stable;
    public SavedStateHandleHolder contextHelper;
    public volatile ActivityComponentManager generatedComponentManager;
    public ActivityBreathingBinding binding;
    /**
     * Set outside this file; onPause cancels it when it is present.
     */
    public BreathingTimer countDownTimer;
    /**
     * Holds the running animation so that the next animateScale call or onPause can cancel it.
     */
    public AnimatorSet scaleAnimatorSet;
    /**
     * Created in onCreate and released and cleared in onDestroy; MediaPlayer.create returns null
     * on failure, and onDestroy handles that.
     */
    public MediaPlayer mediaPlayer;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final LocalNotificationDaoImpl viewModel;

    static {
        $stable = 0;
    }

    public BreathingActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this, 7));
        BreathingViewModelProducer factoryProducer = new BreathingViewModelProducer(this, 0);
        viewModel = new LocalNotificationDaoImpl(Reflection.getOrCreateKotlinClass(BreathingViewModel.class), new BreathingViewModelProducer(this, 1), factoryProducer, new BreathingViewModelProducer(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initComponent(savedInstanceState);
        // 128 = FLAG_KEEP_SCREEN_ON
        getWindow().addFlags(128);
        LayoutInflater layoutInflater = getLayoutInflater();
        int initMarker = ActivityBreathingBinding.initMarker;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // The layout is inflated with no parent, and the binding's root view becomes the content
        // view.
        ActivityBreathingBinding inflated = (ActivityBreathingBinding) ViewDataBinding.inflateLayout(2131492893, layoutInflater, null);
        binding = inflated;
        View root = inflated.root;
        setContentView(root);
        mediaPlayer = MediaPlayer.create(this, 2131755009);
        // The collector is launched in the lifecycle scope, so it stops when the activity is
        // destroyed.
        CoroutineBuilders.launch(LifecycleScopes.getLifecycleScope(this), null, null, new BreathingStateCollector(this, null), 3);
        ActivityBreathingBinding currentBinding = binding;
        ActivityClickListener clickListener = new ActivityClickListener(this, 4);
        // The click listener carries this activity and index 4.
        currentBinding.actionButton.setOnClickListener(clickListener);
    }

    @Override
    public final void onDestroy() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // The player is released first, then the field is cleared so no later code can use a
            // released player.
            player.release();
        }
        mediaPlayer = null;
        // Base teardown runs only after the player is released.
        destroyComponent();
    }

    @Override
    public final void onPause() {
        // Cancelling both animation and timer stops further phase changes while the activity is
        // not visible.
        super.onPause();
        AnimatorSet set = scaleAnimatorSet;
        if (set != null) {
            set.cancel();
        }
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Reset the breathing state to its initial phase.
        BreathingViewModel model = (BreathingViewModel) viewModel.getValue();
        MutableStateFlow state;
        Object current;
        // Compare-and-set loop: the current state is read and copied with phase INIT and false,
        // and the loop retries if another writer changed the state in between, so no concurrent
        // update is lost.
        do {
            state = model.uiState;
        } while (!state.compareAndSet(current = state.getValue(), BreathingUiState.copy((BreathingUiState) current, BreathingPhase.INIT, false, 13)));
    }

    // Passes the default creation extras to the saved-state holder when the application provides components.
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager && (contextHelper = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            contextHelper.extras = getDefaultViewModelCreationExtras();
        }
    }

    public final void destroyComponent() {
        super.onDestroy();
        SavedStateHandleHolder holder = contextHelper;
        if (holder != null) {
            holder.extras = null;
        }
    }

    public final void animateScale(View view, int duration, float scale) {
        // The previous animation is cancelled so two animators never drive the same scale
        // properties at once.
        AnimatorSet set = scaleAnimatorSet;
        if (set != null) {
            set.cancel();
        }
        // With a single target value, each animator starts from the view's current scale; for
        // example, duration 4000 and scale 1.5 grow the view from its present size to 1.5 over
        // 4000 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{scale});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{scale});
        long durationMillis = duration;
        scaleXAnimator.setDuration(durationMillis);
        scaleYAnimator.setDuration(durationMillis);
        // The new set is stored in the field before it starts, so onPause or the next call can
        // cancel it.
        AnimatorSet.Builder builder = (scaleAnimatorSet = new AnimatorSet()).play(scaleXAnimator);
        if (builder != null) {
            // Both axes play together, so the view scales evenly.
            builder.with(scaleYAnimator);
        }
        AnimatorSet newSet = scaleAnimatorSet;
        if (newSet != null) {
            newSet.start();
        }
    }
}
