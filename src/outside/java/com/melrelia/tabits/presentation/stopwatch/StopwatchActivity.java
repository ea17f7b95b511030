/*
 * Shows a stopwatch screen whose time lives in StopwatchService. onCreate starts the service so it
 * keeps running independently of binding, onStart binds to it and onStop unbinds, and the service
 * field starts null and is null-checked before use. Five buttons forward to StopwatchClickListener
 * by index, and items from StopwatchViewModel fill a RecyclerView. updateTimeDisplay renders
 * milliseconds as minutes, seconds and hundredths, and pressing back while running pauses the
 * timer instead of leaving.
 */
package com.melrelia.tabits.presentation.stopwatch;

import D8.d_2;

import analytics.AnalyticsManager;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import callbacks.AdapterCallback;

import com.melrelia.tabits.presentation.service.StopwatchService;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ActivityStopwatchBinding;

import events.AnalyticsEvent;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import model.TimerState;

import service.StopwatchState;

import ui.FunctionObserver;
import ui.StopwatchAdapter;
import ui.StopwatchClickListener;
import ui.StopwatchServiceConnection;
import ui.StopwatchViewModel;
import ui.StopwatchViewModelProducer;

@AndroidEntryPoint(BaseActivity.class)
public final class StopwatchActivity extends Hilt_StopwatchActivity {
    @Inject
    public AnalyticsManager analyticsManager;
    public ActivityStopwatchBinding binding;
    public StopwatchService service;
    public final d_2 viewModel;
    /**
     * Starts as READY; onBackPressed reads it to choose between pausing and closing.
     */
    public TimerState timerState;
    public final StopwatchServiceConnection serviceConnection;

    public StopwatchActivity() {
        StopwatchViewModelProducer factoryProducer = new StopwatchViewModelProducer(this, 0);
        this.viewModel = new d_2(Reflection.getOrCreateKotlinClass(StopwatchViewModel.class), new StopwatchViewModelProducer(this, 1), factoryProducer, new StopwatchViewModelProducer(this, 2));
        this.timerState = TimerState.READY;
        this.serviceConnection = new StopwatchServiceConnection(this, 0);
    }

    public final AnalyticsManager getAnalyticsManager() {
        return this.analyticsManager;
    }

    @Override
    public final void onBackPressed() {
        // While the timer is running, back does not close the screen. It flags the service paused,
        // switches its state to PAUSED, logs a stop-timer event and returns without calling super.
        if (this.timerState == TimerState.RUNNING) {
            StopwatchService stopwatchService = this.service;
            if (stopwatchService != null) {
                stopwatchService.paused = true;
                // Switch the state to PAUSED while keeping the elapsed time
                MutableStateFlow mutableState;
                Object value;
                // Compare-and-set retry: if another thread replaced the value between the read and
                // the write, compareAndSet fails and the loop rereads, so that other update is not
                // lost.
                do {
                    mutableState = stopwatchService.mutableState;
                    value = mutableState.getValue();
                } while (!mutableState.compareAndSet(value, StopwatchState.copyDefault((StopwatchState) value, 0L, TimerState.PAUSED, 1)));
            }
            Bundle bundle = new Bundle();
            bundle.putString("action", "onBackPressed");
            getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_STOP_TIMER, bundle);
            return;
        }
        // In any other state, back logs a close event and then closes the screen.
        Bundle bundle2 = new Bundle();
        bundle2.putString("action", "onBackPressed");
        getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_CLOSE, bundle2);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keep the screen on while the stopwatch is shown
        getWindow().addFlags(128);
        this.binding = ActivityStopwatchBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        StopwatchAdapter adapter = new StopwatchAdapter();
        this.binding.firstButton.setOnClickListener(new StopwatchClickListener(this, 0));
        this.binding.secondButton.setOnClickListener(new StopwatchClickListener(this, 1));
        this.binding.thirdButton.setOnClickListener(new StopwatchClickListener(this, 2));
        this.binding.fourthButton.setOnClickListener(new StopwatchClickListener(this, 3));
        this.binding.fifthButton.setOnClickListener(new StopwatchClickListener(this, 4));
        this.binding.recyclerView.setAdapter(adapter);
        ((StopwatchViewModel) this.viewModel.getValue()).items.observe(this, new FunctionObserver(0, new AdapterCallback(6, this, adapter)));
        // Shows 00:00. and 00 before the service reports any time.
        updateTimeDisplay(0L);
        // Starting the service, not only binding to it, keeps it running after onStop unbinds.
        startService(new Intent(this, StopwatchService.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Flag 1 is BIND_AUTO_CREATE, which creates the service if it is not already running.
        bindService(new Intent(this, StopwatchService.class), this.serviceConnection, 1);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the bind in onStart, so each start is matched by exactly one unbind.
        unbindService(this.serviceConnection);
    }

    /**
     * Splits milliseconds into whole minutes, leftover seconds and hundredths. For 83456 ms,
     * minutes is 1, seconds is 83 - 60 = 23, and hundredths is (83456 - 60000 - 23000) / 10 = 45,
     * which shows 01:23. and 45. Minutes are not wrapped at an hour, so 3600000 ms shows 60:00.,
     * and the division by 10 truncates rather than rounds.
     */
    public final void updateTimeDisplay(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        String format = String.format("%02d:%02d.", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        this.binding.timeText.setText(format);
        // Hundredths of a second left after whole minutes and seconds
        String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf((millis - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)) / 10)}, 1));
        this.binding.hundredthsText.setText(format2);
    }
}
