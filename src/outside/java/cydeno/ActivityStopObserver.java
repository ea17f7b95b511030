/*
 * Watches the lifecycle of one ComponentActivity. kind chooses between the stop handling and the
 * destroy handling.
 */
package cydeno;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleEventObserver;
import lifecycle.LifecycleOwner;

public final class ActivityStopObserver implements LifecycleEventObserver {
	public final int kind;
	public final ComponentActivity activity;

	public ActivityStopObserver(ComponentActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
		}

	// Kind 0 cancels pending input events on stop; any other kind cleans up the activity on destroy.
	@Override
	public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
		int kind = this.kind;
		ComponentActivity activity = this.activity;
		if (kind != 0) {
			if (event == LifecycleEvent.ON_DESTROY) {
				activity.b.b = null;
				// Skipped when the activity is destroyed only to be recreated for a configuration
				// change.
				if (!activity.isChangingConfigurations()) {
					activity.h().a();
					}

				ViewDrawListener drawListener = activity.f;
				Activity host = drawListener.host;
				host.getWindow().getDecorView().removeCallbacks(drawListener);
				// Removed both as a posted callback and as a draw listener, which covers either
				// way it may have been attached.
				host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
				}

			} else if (event == LifecycleEvent.ON_STOP) {
			Window window = activity.getWindow();
			if (window != null) {
				// peekDecorView returns null instead of creating a decor view, so an activity that
				// never built one is skipped.
				View decorView = window.peekDecorView();
				if (decorView != null) {
					decorView.cancelPendingInputEvents();
					return;
					}
				}
			}
		}
	}
