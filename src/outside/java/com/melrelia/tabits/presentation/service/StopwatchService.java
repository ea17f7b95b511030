/*
 * Runs a stopwatch as both a bound and a started service. Clients bind through onBind to get the
 * StopwatchBinder, then read the elapsed time and TimerState from a StateFlow that starts at zero
 * and READY. Writers change mutableState, while state exposes the same value read-only. onCreate
 * starts a background HandlerThread and hands its looper to a ServiceHandler, which is kept until
 * onDestroy clears it.
 */
package com.melrelia.tabits.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import dagger.hilt.android.AndroidEntryPoint;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import model.TimerState;

import service.StopwatchBinder;
import service.StopwatchState;

import threading.ServiceHandler;

@AndroidEntryPoint(Service.class)
public final class StopwatchService extends Hilt_StopwatchService {
    public ServiceHandler handler;
    public long startTime;
    /**
     * Set by the stopwatch activity when back is pressed during a run.
     */
    public boolean paused;
    public final StopwatchBinder binder;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public StopwatchService() {
        new Handler(Looper.getMainLooper());
        this.binder = new StopwatchBinder(this);
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(new StopwatchState(0L, TimerState.READY));
        this.mutableState = flow;
        this.state = FlowKt.asStateFlow(flow);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Priority 10 is the background thread priority, so work on this looper does not compete
        // with the UI thread.
        HandlerThread handlerThread = new HandlerThread("ServiceStartArguments", 10);
        handlerThread.start();
        handlerThread.getLooper();
        Looper looper = handlerThread.getLooper();
        this.handler = new ServiceHandler(this, looper, 5);
    }

    @Override
    public final void onDestroy() {
        this.handler = null;
        Toast.makeText(this, "service done", 0).show();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // Returning 1 (START_STICKY) asks the system to recreate the service after killing it,
        // without redelivering the intent.
        return 1;
    }
}
