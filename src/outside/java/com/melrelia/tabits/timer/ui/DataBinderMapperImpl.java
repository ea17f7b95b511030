/*
 * Maps four layout resource ids to their data-binding classes. b looks up the layout's kind,
 * checks that the root view carries the expected layout tag, and builds the matching binding. a
 * lists the one extra mapper this mapper depends on. Layouts not in the table yield null rather
 * than an error.
 */
package com.melrelia.tabits.timer.ui;

import app.ui.layer.SaveableState;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityBreathingBinding;
import bindings.ActivityStopwatchBinding;
import bindings.ActivityTimerBinding;
import bindings.ItemLapBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> binding kind (1..4) handled in b(View, int).
  public static final SparseIntArray sparseIntArray = new SparseIntArray(4);

  static {
    sparseIntArray.put(2131558429, 1);
    sparseIntArray.put(2131558435, 2);
    sparseIntArray.put(2131558436, 3);
    sparseIntArray.put(2131558466, 4);
    }

public DataBinderMapperImpl() {
	}

@Override
public final List a() {
	ArrayList dependencies = new ArrayList(1);
	dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
	return dependencies;
	}

	@Override
	public final ViewDataBinding b(View view, int layoutId) {
		// SparseIntArray.get returns 0 for an id that is not in the table, so such an id falls
		// through to the null return.
		int bindingKind = sparseIntArray.get(layoutId);
		if (bindingKind > 0) {
			Object tag = view.getTag();
			// Any known layout needs a tagged root. An untagged root throws before its kind is
			// even checked.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
				}

			if (bindingKind == 1) {
				if (!"layout/activity_breathing_0".equals(tag)) {
					throw new IllegalArgumentException(SaveableState.messageFor(tag,
									"The tag for activity_breathing is invalid. Received: "));
					} else {
					return new ActivityBreathingBinding(view);
					}
				} else if (bindingKind == 2) {
				if (!"layout/activity_stopwatch_0".equals(tag)) {
					throw new IllegalArgumentException(SaveableState.messageFor(tag,
									"The tag for activity_stopwatch is invalid. Received: "));
					} else {
					return new ActivityStopwatchBinding(view);
					}
				} else if (bindingKind == 3) {
				if (!"layout/activity_timer_0".equals(tag)) {
					throw new IllegalArgumentException(SaveableState.messageFor(tag,
									"The tag for activity_timer is invalid. Received: "));
					} else {
					Object[] views = ViewDataBinding.G(view, 8, ActivityTimerBinding.viewsWithIds);
					// Arguments are taken from the returned array by index. Index 0 is cast to the
					// ConstraintLayout root, and indices 6 and 7 to the two animation views.
					ActivityTimerBinding binding = new ActivityTimerBinding(view, (TextView) views[5],
									(ConstraintLayout) views[0], (LottieAnimationView) views[6], (TextView) views[4],
									(LottieAnimationView) views[7], (TextView) views[1], (TextView) views[3],
									(TextView) views[2]);
					binding.dirtyFlags = -1L;
					binding.rootLayout.setTag(null);
					// Once checked, the root's layout tag is cleared. The binding is then stored
					// on the view under a separate resource key.
					view.setTag(2131361967, binding);
					synchronized (binding) {
						// Written under the binding's monitor, so code that locks on the binding
						// sees the new flag.
						binding.dirtyFlags = 1L;
						}
					binding.H();
					return binding;
					}
				} else {
				if (bindingKind == 4) {
					if (!"layout/item_lap_0".equals(tag)) {
						throw new IllegalArgumentException(SaveableState.messageFor(tag,
										"The tag for item_lap is invalid. Received: "));
						}

					return new ItemLapBinding(view);
					}

				}
			}

		return null;
		}
	}
