/*
 * Holds the views of the breathing layout, each found once by id from its root. The root comes
 * either from inflate or from an existing view passed to the constructor.
 */
package com.melrelia.tabits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrelia.tabits.R;

/**
 * Binding of layout activity_breathing: the circle that grows and shrinks, the phase label, its
 * seconds and the start/stop button.
 */
public final class ActivityBreathingBinding implements ViewBinding {
    public final View root;
    public final View circle;
    public final TextView phaseText;
    public final TextView timeText;
    public final TextView roundText;
    public final Button actionButton;

    /**
     * Each lookup searches the root's view tree, and an id absent from the layout leaves its field
     * null.
     */
    public ActivityBreathingBinding(View root) {
        this.root = root;
        this.circle = root.findViewById(R.id.circle);
        this.phaseText = root.findViewById(R.id.phaseText);
        this.timeText = root.findViewById(R.id.timeText);
        this.roundText = root.findViewById(R.id.roundText);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static ActivityBreathingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the caller to attach the root, for example
        // through setContentView.
        return new ActivityBreathingBinding(inflater.inflate(R.layout.activity_breathing, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
