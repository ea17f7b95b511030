/*
 * Holds stopwatch state for StopwatchActivity in three z holders, exposed as LiveData: elapsed
 * milliseconds, TimerState and the lap list. start and resume set RUNNING and begin a TickTimer
 * whose ticks hand startMillis plus the tick value to the time holder. pause and reset cancel that
 * timer; pause also saves the last time in elapsedMillis so resume continues from it. addLap
 * derives each new lap from the current time and the previous lap's total. At most one timer is
 * held at a time, and onCleared cancels it.
 */
package com.evmerio.tabatatimer.presentation.stopwatch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z;

import com.evmerio.tabatatimer.common.mapper.LiveDataExtensions;
import com.evmerio.tabatatimer.common.model.Lap;
import com.evmerio.tabatatimer.common.model.TimerState;
import com.evmerio.tabatatimer.presentation.platform.TickTimer;

import h.o.g_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StopwatchViewModel extends ViewModel {
    /**
     * The active TickTimer, or null when none is running; startTimer sets it and stopTimer clears
     * it.
     */
    private TickTimer pausedTime;
    /**
     * Time saved by pause and used by resume as the starting offset; reset puts it back to 0.
     */
    private long elapsedMillis;
    private final z<Long> timeLiveData = new z<>();
    private final z<TimerState> stateLiveData = new z<>();
    private final z<ArrayList<Lap>> lapsLiveData = new z<>();

    /**
     * Seeds READY, 0 and an empty list so that observers and addLap find values before the first
     * action.
     */
    public StopwatchViewModel() {
        this.stateLiveData.n(TimerState.READY);
        this.timeLiveData.n(0L);
        this.lapsLiveData.n(new ArrayList());
    }

    /**
     * Static accessor that lets the anonymous TickTimer subclass reach the private time holder.
     */
    public static final z timeOf(StopwatchViewModel model) {
        return model.timeLiveData;
    }

    /**
     * Cancels and drops any running timer; when there is none, it only leaves the field null.
     */
    private final void stopTimer() {
        TickTimer tickTimer = this.pausedTime;
        if (tickTimer != null) {
            tickTimer.cancel();
        }
        this.pausedTime = null;
    }

    /**
     * Cancels any existing timer first so two timers never report at once. For a resume with
     * startMillis 12,340, a tick value of 500 reports 12,840.
     */
    private final void startTimer(final long startMillis) {
        stopTimer();
        TickTimer timer = new TickTimer(10) {
            @Override // com.evmerio.tabatatimer.presentation.platform.TickTimer
            public void onTick(long millisLeft) {
                long millisFormatted = startMillis + millisLeft;
                StopwatchViewModel.timeOf(StopwatchViewModel.this).n(millisFormatted);
            }
        };
        timer.start();
        // Stores the timer so stopTimer can cancel it. Any earlier timer was cancelled above.
        this.pausedTime = timer;
    }

    /**
     * Cancels the timer when the ViewModel is discarded, so ticks stop reaching a holder nobody
     * observes.
     */
    @Override
    protected void onCleared() {
        stopTimer();
        super.onCleared();
    }

    /**
     * Numbers the new lap as the current count plus one and records both the lap's own duration
     * and the running total. With two laps whose lastLap total is 60,000 and a current time of
     * 95,000, it adds Lap(3, 35,000, 95,000). With no laps, the first lap's duration equals its
     * total.
     */
    public final void addLap() {
        int totalLaps;
        Lap lastLap;
        ArrayList<Lap> laps = (ArrayList) getLapsLiveData().getValue();
        long lastTotalTime = 0;
        if (laps != null) {
            totalLaps = laps.size();
        } else {
            totalLaps = 0;
        }
        int lap = totalLaps + 1;
        Long timeValue = (Long) getTimeLiveData().getValue();
        long time = timeValue != null ? timeValue.longValue() : 0;
        Intrinsics.checkNotNullExpressionValue(Long.valueOf(time), "time.value ?: 0");
        long totalTime = time;
        ArrayList<Lap> currentLaps = (ArrayList) getLapsLiveData().getValue();
        if (currentLaps != null) {
            lastLap = g_2.m(currentLaps);
        } else {
            lastLap = null;
        }
        if (lastLap != null) {
            lastTotalTime = lastLap.getTotalTime();
        }
        long lapDiff = totalTime - lastTotalTime;
        LiveDataExtensions.addAll(this.lapsLiveData, g_2.a(new Lap(lap, lapDiff, totalTime)));
    }

    public final LiveData<ArrayList<Lap>> getLapsLiveData() {
        return this.lapsLiveData;
    }

    public final LiveData<Long> getTimeLiveData() {
        return this.timeLiveData;
    }

    public final LiveData<TimerState> getStateLiveData() {
        return this.stateLiveData;
    }

    /**
     * Returns to READY with a fresh empty list rather than emptying the old one. It zeroes both
     * the shown time and elapsedMillis, so the next start or resume begins at 0.
     */
    public final void reset() {
        this.stateLiveData.n(TimerState.READY);
        stopTimer();
        this.timeLiveData.n(0L);
        this.elapsedMillis = 0;
        z<ArrayList<Lap>> laps = this.lapsLiveData;
        laps.n(new ArrayList<>());
    }

    /**
     * Continues from the elapsedMillis saved by pause, or from 0 if nothing was saved since
     * creation or reset.
     */
    public final void resume() {
        this.stateLiveData.n(TimerState.RUNNING);
        startTimer(this.elapsedMillis);
    }

    /**
     * Always counts from 0, but leaves elapsedMillis and the laps as they are; only reset clears
     * those.
     */
    public final void start() {
        this.stateLiveData.n(TimerState.RUNNING);
        startTimer(0);
    }

    /**
     * Stops ticking, then saves the last reported time for resume, or 0 if there is none.
     */
    public final void pause() {
        this.stateLiveData.n(TimerState.PAUSED);
        stopTimer();
        Long time = (Long) getTimeLiveData().getValue();
        this.elapsedMillis = time != null ? time.longValue() : 0;
    }
}
