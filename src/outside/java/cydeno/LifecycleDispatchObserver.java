/*
 * primary and secondary are untyped and are cast according to kind. For kind 0 they are a
 * BackDispatcher and a ComponentActivity; for any other kind, a LifecycleStateWaiter and a Job.
 * The observer keeps no state between events.
 */
package cydeno;

import android.window.OnBackInvokedDispatcher;

import dispatchers.DispatcherCompat;

import lifecycle.DispatchQueue;
import lifecycle.LifecycleEvent;
import lifecycle.LifecycleEventObserver;
import lifecycle.LifecycleOwner;
import lifecycle.LifecycleState;
import lifecycle.LifecycleStateWaiter;

import coroutines.Job;

/**
 * Shared observer whose kind picks the role: 0 wires the back dispatcher, anything else pauses or
 * resumes a queue. Its kind 1 (the view-model refresh) is built as
 * src/main/java/cydeno/LifecycleDispatchObserver.java; this remainder stays outside the build.
 */
public final class LifecycleDispatchObserver implements LifecycleEventObserver {
	public final int kind;
	public final Object primary;
	public final Object secondary;

	public LifecycleDispatchObserver(int kind, Object primary, Object secondary) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
		}

	@Override
	public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
		Object target = primary;

        int kind = this.kind;
		switch (kind) {
			case 0:
				if (event == LifecycleEvent.ON_CREATE) {
					OnBackInvokedDispatcher invokedDispatcher = DispatcherCompat.getDispatcher((ComponentActivity) secondary);
					BackDispatcher backDispatcher = (BackDispatcher) target;
					backDispatcher.dispatcher = invokedDispatcher;
					// Called only after the dispatcher is stored, so the callback state is applied
					// with the new dispatcher already in place.
					backDispatcher.updateCallbackState(backDispatcher.callback);
					}

				return;
			default:
				LifecycleState currentState = owner.getLifecycle().currentState;
				LifecycleState destroyed = LifecycleState.DESTROYED;
				LifecycleStateWaiter waiter = (LifecycleStateWaiter) target;
				// On destruction, the job is cancelled and the waiter disposed, and the queue is
				// not touched.
				if (currentState == destroyed) {
					((Job) secondary).cancel(null);
					waiter.dispose();
					} else {
					// A result below zero means the owner is under minState, so the queue is
					// paused.
					int comparison = owner.getLifecycle().currentState.compareTo(waiter.minState);
					DispatchQueue queue = waiter.dispatchQueue;
					if (comparison < 0) {
						queue.paused = true;
						} else if (queue.paused) {
						if (!queue.finished) {
							queue.paused = false;
							queue.a();
							return;
							}

						// Trying to resume a finished queue throws instead of being silently
						// ignored.
						throw new IllegalStateException("Cannot resume a finished dispatcher");
						}
					}

				return;
			}
		}
	}
