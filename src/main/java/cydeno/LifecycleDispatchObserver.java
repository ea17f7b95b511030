package cydeno;

import app.settings3.TimersViewModel;

import app.report.ReportViewModel;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shared observer whose kind picks the role: 1 refreshes view models. Kind 0 (the back
 * dispatcher) and the queue kinds stay outside the build (src/outside/java/cydeno).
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
	public final void onStateChanged(LifecycleOwner owner, Event event) {
		Object target = primary;

        int kind = this.kind;
		switch (kind) {
			case 1:
				if (event == Event.ON_RESUME) {
					TimersViewModel viewModel = (TimersViewModel) target;
					viewModel.refresh();
					ReportViewModel reportViewModel = (ReportViewModel) secondary;
					reportViewModel.refresh();
					}

				return;
			default:
				return;
			}
		}
	}
