package app.stopwatch;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.flow.MutableStateFlow;
import app.flow.StateFlow;

import collections.ArrayUtils;

import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity;
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchService;

import java.util.ArrayList;

import lifecycle.MutableLiveData;

import timing.Lap;
import timing.RunState;

import util.Lists;

/**
 * One click listener for all stopwatch buttons; kind picks start, pause, lap, resume or reset.
 */
public final class StopwatchClickListener implements View.OnClickListener {
    public final int kind;
    public final StopwatchActivity activity;

    public StopwatchClickListener(StopwatchActivity stopwatchActivity, int kind) {
        this.kind = kind;
        this.activity = stopwatchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // With no bound service only the analytics event is logged; the state is left
                // alone.
                StopwatchService stopwatchService = this.activity.service;
                if (stopwatchService != null) {
                    // Clearing startRequested and restarting startedAt from elapsedRealtime makes
                    // timing immune to wall-clock changes.
                    stopwatchService.startRequested = false;
                    stopwatchService.startedAt = SystemClock.elapsedRealtime();
                    Handler handler = stopwatchService.updateHandler;
                    if (handler != null) {
                        // Message 1 starts the service's update loop; reset removes the same code
                        // to stop it.
                        Message messageObtainMessage = handler.obtainMessage(1);
                        if (messageObtainMessage != null) {
                            Handler handler2 = stopwatchService.updateHandler;
                            if (handler2 != null) {
                                handler2.sendMessage(messageObtainMessage);
                            }
                        }
                    }
                    // Retries until compareAndSet succeeds so a concurrent update of the state is
                    // never overwritten; only run state is changed, elapsed time is kept.
                    while (true) {
                        MutableStateFlow mutableStateFlow = stopwatchService.stateFlow;
                        Object value = mutableStateFlow.getValue();
                        StopwatchState stopwatchStateCopy = StopwatchState.copy((StopwatchState) value, 0L, RunState.RUNNING, 1);
                        if (mutableStateFlow.compareAndSet(value, stopwatchStateCopy)) {
                            break;
                        }
                    }
                }
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_START_TIMER, null);
                break;
            case 1:
                StopwatchService stopwatchService2 = this.activity.service;
                if (stopwatchService2 != null) {
                    // Pause does not touch the handler, so pending update messages still run.
                    stopwatchService2.startRequested = true;
                    while (true) {
                        MutableStateFlow mutableStateFlow2 = stopwatchService2.stateFlow;
                        Object value2 = mutableStateFlow2.getValue();
                        StopwatchState stopwatchStateCopy2 = StopwatchState.copy((StopwatchState) value2, 0L, RunState.PAUSED, 1);
                        if (mutableStateFlow2.compareAndSet(value2, stopwatchStateCopy2)) {
                            break;
                        }
                    }
                }
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_STOP_TIMER, null);
                break;
            case 2:
                StopwatchViewModel stopwatchViewModel = (StopwatchViewModel) this.activity.viewModelLazy.getValue();
                StopwatchService stopwatchService3 = this.activity.service;
                // Stays 0 when the service or its state is missing, giving a zero-length lap.
                long elapsedMillis = 0;
                if (stopwatchService3 != null) {
                    StateFlow stateFlow = stopwatchService3.stateFlowReadOnly;
                    if (stateFlow != null) {
                        StopwatchState stopwatchState3 = (StopwatchState) ((MutableStateFlow) stateFlow.flow).getValue();
                        if (stopwatchState3 != null) {
                            elapsedMillis = stopwatchState3.elapsedMillis;
                        }
                    }
                }
                MutableLiveData mutableLiveData = stopwatchViewModel.laps;
                ArrayList arrayList = (ArrayList) mutableLiveData.getValue();
                // Lap numbers are 1-based: the first lap gets index 1.
                int size = arrayList != null ? arrayList.size() : 0;
                ArrayList arrayList2 = (ArrayList) mutableLiveData.getValue();
                Lap lapLastOrNull = null;
                if (arrayList2 != null) {
                    lapLastOrNull = (Lap) ArrayUtils.lastOrNull(arrayList2);
                }
                // The first lap spans the whole elapsed time; later laps are measured from the previous lap's total.
                long lapMillis = lapLastOrNull == null ? elapsedMillis : elapsedMillis - lapLastOrNull.totalMillis;
                Lap lap = new Lap(size + 1, lapMillis, elapsedMillis);
                ArrayList arrayList3 = (ArrayList) mutableLiveData.getValue();
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                // The same list is mutated and set again so observers are notified.
                arrayList3.addAll(Lists.listOf(lap));
                mutableLiveData.setValue(arrayList3);
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_ADD_LAP, null);
                break;
            case 3:
                StopwatchService stopwatchService4 = this.activity.service;
                if (stopwatchService4 != null) {
                    // Resume repeats start's steps but keeps startedAt unchanged.
                    stopwatchService4.startRequested = false;
                    Handler handler3 = stopwatchService4.updateHandler;
                    if (handler3 != null) {
                        Message messageObtainMessage2 = handler3.obtainMessage(1);
                        if (messageObtainMessage2 != null) {
                            Handler handler4 = stopwatchService4.updateHandler;
                            if (handler4 != null) {
                                handler4.sendMessage(messageObtainMessage2);
                            }
                        }
                    }
                    while (true) {
                        MutableStateFlow mutableStateFlow3 = stopwatchService4.stateFlow;
                        Object value3 = mutableStateFlow3.getValue();
                        StopwatchState stopwatchStateCopy3 = StopwatchState.copy((StopwatchState) value3, 0L, RunState.RUNNING, 1);
                        if (mutableStateFlow3.compareAndSet(value3, stopwatchStateCopy3)) {
                            break;
                        }
                    }
                }
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_RESUME_TIMER, null);
                break;
            default:
                StopwatchService stopwatchService5 = this.activity.service;
                if (stopwatchService5 != null) {
                    stopwatchService5.startRequested = true;
                    Handler handler5 = stopwatchService5.updateHandler;
                    if (handler5 != null) {
                        handler5.removeMessages(1);
                    }
                    while (true) {
                        MutableStateFlow mutableStateFlow4 = stopwatchService5.stateFlow;
                        Object value4 = mutableStateFlow4.getValue();
                        StopwatchState stopwatchState5 = (StopwatchState) value4;
                        RunState runState = RunState.READY;
                        stopwatchState5.getClass();
                        // Reset replaces the state with zero elapsed and READY rather than copying
                        // it.
                        if (mutableStateFlow4.compareAndSet(value4, new StopwatchState(0L, runState))) {
                            break;
                        }
                    }
                }
                ((StopwatchViewModel) this.activity.viewModelLazy.getValue()).laps.setValue(new ArrayList());
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_RESET_TIMER, null);
                break;
        }
    }
}
