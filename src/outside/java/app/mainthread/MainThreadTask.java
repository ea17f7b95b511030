/*
 * Runnable wrapper around a Job: run just calls job.execute, and postToMain delivers a result to
 * the main thread. A new task starts with state 1, both AtomicBooleans false, and a Scheduler
 * built from itself and a Callback. The main-thread Handler is static, so every instance shares
 * it.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import app.core.Job;

import app.callback.Callback;

import app.action.PostAction;

import app.schedule.Scheduler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainThreadTask implements Runnable {
    public static Handler mainHandler;
    public final AtomicBoolean finished;
    public final Job job;
    public volatile int state;
    public final AtomicBoolean started;
    public final Scheduler stateScheduler;

    public MainThreadTask(Job job) {
        this.job = job;
        state = 1;
        started = new AtomicBoolean();
        finished = new AtomicBoolean();
        Callback callback = new Callback(this, 6);
        stateScheduler = new Scheduler(this, callback, 1);
    }

    // Lazily creates the shared main-thread handler and posts the result through it.
    public final void postToMain(Object result) {
        Handler handler;
        // Locking on the class means concurrent first calls create only one handler; the post
        // itself happens outside the lock.
        synchronized (MainThreadTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new PostAction(5, this, result));
    }

    @Override
    public final void run() {
        job.execute();
    }
}
