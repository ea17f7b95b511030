/*
 * Binds the timer layout's views to typed fields in one pass, so callers reach each view without
 * looking it up themselves. inflate creates the view tree and hands it to bind. bind looks up each
 * required child by id and either builds the binding with all of them or throws. A binding is
 * never built with a missing view, so once construction succeeds every field holds a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melrelia.tabits.timer.R;

/** View binding of layout activity_timer (written by hand in the generated form). */
public final class ActivityTimerBinding implements ViewBinding {
    /**
     * The layout's root, also exposed as containerLayout and returned by getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView actionTextView;
    /**
     * Not a separate child: bind fills it with the root view itself.
     */
    @NonNull public final ConstraintLayout containerLayout;
    @NonNull public final LottieAnimationView doneAnimationView;
    @NonNull public final TextView initTextView;
    @NonNull public final TextView mainTimerTv;
    @NonNull public final LottieAnimationView pauseAnimationView;
    @NonNull public final TextView phaseTv;
    @NonNull public final TextView remainingTimeTv;
    @NonNull public final TextView setsTextView;
    @NonNull public final ImageButton soundsToggle;
    @NonNull public final TextView soundsToggleBtmTv;
    @NonNull public final TextView stateNameLabelTv;
    @NonNull public final TextView stateTextView;
    @NonNull public final TextView timeTextView;
    @NonNull public final LinearLayout topBtnsHolder;

    /**
     * Private so that instances come only from bind, which has already checked every view.
     */
    private ActivityTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTextView,
            @NonNull ConstraintLayout containerLayout, @NonNull LottieAnimationView doneAnimationView,
            @NonNull TextView initTextView, @NonNull TextView mainTimerTv,
            @NonNull LottieAnimationView pauseAnimationView, @NonNull TextView phaseTv,
            @NonNull TextView remainingTimeTv, @NonNull TextView setsTextView, @NonNull ImageButton soundsToggle,
            @NonNull TextView soundsToggleBtmTv, @NonNull TextView stateNameLabelTv,
            @NonNull TextView stateTextView, @NonNull TextView timeTextView, @NonNull LinearLayout topBtnsHolder) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.containerLayout = containerLayout;
        this.doneAnimationView = doneAnimationView;
        this.initTextView = initTextView;
        this.mainTimerTv = mainTimerTv;
        this.pauseAnimationView = pauseAnimationView;
        this.phaseTv = phaseTv;
        this.remainingTimeTv = remainingTimeTv;
        this.setsTextView = setsTextView;
        this.soundsToggle = soundsToggle;
        this.soundsToggleBtmTv = soundsToggleBtmTv;
        this.stateNameLabelTv = stateNameLabelTv;
        this.stateTextView = stateTextView;
        this.timeTextView = timeTextView;
        this.topBtnsHolder = topBtnsHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout params from the XML are not applied until
     * the caller adds the root to a container.
     */
    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root afterwards. The returned
        // view is then the layout root rather than the parent, and bind needs the layout root as
        // its starting point.
        View root = inflater.inflate(R.layout.activity_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimerBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup fails the error below
        // names that view.
        int id = R.id.action_text_view;
        // Each break leaves the block at the first missing view and skips the constructor, so
        // control falls out of the block only on failure.
        missingId:
        {
            // Returns null when no view under the root has this id.
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) break missingId;
            // The root is cast directly because the layout root is the container, so a differently
            // typed root would throw ClassCastException here.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = R.id.done_animation_view;
            LottieAnimationView doneAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (doneAnimationView == null) break missingId;
            id = R.id.init_text_view;
            TextView initTextView = ViewBindings.findChildViewById(rootView, id);
            if (initTextView == null) break missingId;
            id = R.id.main_timer_tv;
            TextView mainTimerTv = ViewBindings.findChildViewById(rootView, id);
            if (mainTimerTv == null) break missingId;
            id = R.id.pause_animation_view;
            LottieAnimationView pauseAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (pauseAnimationView == null) break missingId;
            id = R.id.phase_tv;
            TextView phaseTv = ViewBindings.findChildViewById(rootView, id);
            if (phaseTv == null) break missingId;
            id = R.id.remaining_time_tv;
            TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (remainingTimeTv == null) break missingId;
            id = R.id.sets_text_view;
            TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
            if (setsTextView == null) break missingId;
            id = R.id.sounds_toggle;
            ImageButton soundsToggle = ViewBindings.findChildViewById(rootView, id);
            if (soundsToggle == null) break missingId;
            id = R.id.sounds_toggle_btm_tv;
            TextView soundsToggleBtmTv = ViewBindings.findChildViewById(rootView, id);
            if (soundsToggleBtmTv == null) break missingId;
            id = R.id.state_name_label_tv;
            TextView stateNameLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (stateNameLabelTv == null) break missingId;
            id = R.id.state_text_view;
            TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) break missingId;
            id = R.id.time_text_view;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) break missingId;
            id = R.id.top_btns_holder;
            LinearLayout topBtnsHolder = ViewBindings.findChildViewById(rootView, id);
            if (topBtnsHolder == null) break missingId;
            // Reached only when every lookup has succeeded.
            return new ActivityTimerBinding((ConstraintLayout) rootView, actionTextView, containerLayout,
                    doneAnimationView, initTextView, mainTimerTv, pauseAnimationView, phaseTv, remainingTimeTv,
                    setsTextView, soundsToggle, soundsToggleBtmTv, stateNameLabelTv, stateTextView, timeTextView,
                    topBtnsHolder);
        }
        // Turns the numeric id into its full resource name, which is easier to trace than the
        // number. For example, a missing phase view gives a message ending in id/phase_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that inflate this layout fail at once
        // instead of holding a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
