/*
 * Handles the stopwatch screen's buttons with one OnClickListener class: kind 0 starts, 1 pauses,
 * 2 records a lap, 3 resumes and any other value resets. Start, pause, resume and reset act on the
 * activity's bound StopwatchService. When the service field is null they skip that work but still
 * log their analytics event. Each status change rereads the service's MutableStateFlow and retries
 * compareAndSet until no other write has come in between. Laps live in the StopwatchViewModel's
 * LiveData list, which the lap branch appends to and reset clears.
 */
package app.stopwatch;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import app.analytics.AnalyticsEvent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.CollectionsKt;

import com.melrelia.tabits.timer.ui.stopwatch.StopwatchActivity;
import com.melrelia.tabits.timer.ui.stopwatch.StopwatchService;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import lap.Lap;

import stopwatch.StopwatchSnapshot;

import timer.StopwatchStatus;

public final class StopwatchClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick. Values above 3 and all negative values mean reset.
     */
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
                // Starting clears the stop flag and moves the clock origin to
                // SystemClock.elapsedRealtime. That clock keeps counting through deep sleep and is
                // not affected by wall-clock changes.
                StopwatchService stopwatchService = this.activity.service;
                if (stopwatchService != null) {
                    stopwatchService.stopRequested = false;
                    stopwatchService.startedAt = SystemClock.elapsedRealtime();
                    Handler handler = stopwatchService.serviceHandler;
                    if (handler != null) {
                        // Message code 1 is posted to the service handler. Each null check here
                        // only skips the send; the state update below still runs.
                        Message messageObtainMessage = handler.obtainMessage(1);
                        if (messageObtainMessage != null) {
                            Handler handler2 = stopwatchService.serviceHandler;
                            if (handler2 != null) {
                                handler2.sendMessage(messageObtainMessage);
                            }
                        }
                    }
                    // The copied snapshot keeps elapsedMillis and only switches the status to
                    // RUNNING. If compareAndSet loses to a concurrent write, the loop rereads the
                    // current value and tries again.
                    while (true) {
                        MutableStateFlow mutableStateFlow = stopwatchService._stateFlow;
                        Object value = mutableStateFlow.getValue();
                        StopwatchSnapshot stopwatchStateCopy = ((StopwatchSnapshot) value).copy(((StopwatchSnapshot) value).getElapsedMillis(), StopwatchStatus.RUNNING);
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
                    // Pausing raises stopRequested and marks the state PAUSED while keeping the
                    // elapsed time. No handler message is sent or removed here.
                    stopwatchService2.stopRequested = true;
                    while (true) {
                        MutableStateFlow mutableStateFlow2 = stopwatchService2._stateFlow;
                        Object value2 = mutableStateFlow2.getValue();
                        StopwatchSnapshot stopwatchStateCopy2 = ((StopwatchSnapshot) value2).copy(((StopwatchSnapshot) value2).getElapsedMillis(), StopwatchStatus.PAUSED);
                        if (mutableStateFlow2.compareAndSet(value2, stopwatchStateCopy2)) {
                            break;
                        }
                    }
                }
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_STOP_TIMER, null);
                break;
            case 2:
                // A lap uses the service's current elapsedMillis, or 0 when the service, its flow
                // or the flow's value is null.
                StopwatchViewModel stopwatchViewModel = (StopwatchViewModel) this.activity.getViewModel();
                StopwatchService stopwatchService3 = this.activity.service;
                long elapsedMillis = 0;
                if (stopwatchService3 != null) {
                    StateFlow stateFlow = stopwatchService3.stateFlow;
                    if (stateFlow != null) {
                        StopwatchSnapshot stopwatchState3 = (StopwatchSnapshot) stateFlow.getValue();
                        if (stopwatchState3 != null) {
                            elapsedMillis = stopwatchState3.getElapsedMillis();
                        }
                    }
                }
                MutableLiveData mutableLiveData = stopwatchViewModel.laps;
                ArrayList arrayList = (ArrayList) mutableLiveData.getValue();
                // With no list yet, the size counts as 0, so lap numbering starts at 1.
                int size = arrayList != null ? arrayList.size() : 0;
                ArrayList arrayList2 = (ArrayList) mutableLiveData.getValue();
                Lap lapLastOrNull = null;
                if (arrayList2 != null) {
                    lapLastOrNull = (Lap) CollectionsKt.lastOrNull(arrayList2);
                }
                // The first lap spans the whole elapsed time; later laps are measured from the previous lap's total.
                long lapMillis = lapLastOrNull == null ? elapsedMillis : elapsedMillis - lapLastOrNull.cumulativeMilliseconds;
                // Example: with one stored lap totalling 5000 and elapsedMillis of 8200, the lap
                // time is 3200, stored as Lap(2, 3200, 8200).
                Lap lap = new Lap(size + 1, lapMillis, elapsedMillis);
                ArrayList arrayList3 = (ArrayList) mutableLiveData.getValue();
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                // The lap is appended to the same list object the LiveData already holds. setValue
                // is then called again so that observers learn of the change.
                arrayList3.addAll(CollectionsKt.listOf(lap));
                mutableLiveData.setValue(arrayList3);
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_ADD_LAP, null);
                break;
            case 3:
                StopwatchService stopwatchService4 = this.activity.service;
                if (stopwatchService4 != null) {
                    // Resuming works like starting but leaves startedAt untouched, so the service
                    // keeps its earlier clock origin.
                    stopwatchService4.stopRequested = false;
                    Handler handler3 = stopwatchService4.serviceHandler;
                    if (handler3 != null) {
                        Message messageObtainMessage2 = handler3.obtainMessage(1);
                        if (messageObtainMessage2 != null) {
                            Handler handler4 = stopwatchService4.serviceHandler;
                            if (handler4 != null) {
                                handler4.sendMessage(messageObtainMessage2);
                            }
                        }
                    }
                    while (true) {
                        MutableStateFlow mutableStateFlow3 = stopwatchService4._stateFlow;
                        Object value3 = mutableStateFlow3.getValue();
                        StopwatchSnapshot stopwatchStateCopy3 = ((StopwatchSnapshot) value3).copy(((StopwatchSnapshot) value3).getElapsedMillis(), StopwatchStatus.RUNNING);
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
                    // Reset raises stopRequested and removes any message with code 1 still queued
                    // on the handler.
                    stopwatchService5.stopRequested = true;
                    Handler handler5 = stopwatchService5.serviceHandler;
                    if (handler5 != null) {
                        handler5.removeMessages(1);
                    }
                    while (true) {
                        MutableStateFlow mutableStateFlow4 = stopwatchService5._stateFlow;
                        Object value4 = mutableStateFlow4.getValue();
                        StopwatchSnapshot stopwatchState5 = (StopwatchSnapshot) value4;
                        StopwatchStatus runState = StopwatchStatus.READY;
                        stopwatchState5.getClass();
                        // The snapshot is replaced outright with zero elapsed time and READY
                        // status. The getClass call above fails only if the current value is null.
                        if (mutableStateFlow4.compareAndSet(value4, new StopwatchSnapshot(0L, runState))) {
                            break;
                        }
                    }
                }
                ((StopwatchViewModel) this.activity.getViewModel()).laps.setValue(new ArrayList());
                this.activity.getAnalyticsManager().logEvent(AnalyticsEvent.STOPWATCH_RESET_TIMER, null);
                break;
        }
    }
}
