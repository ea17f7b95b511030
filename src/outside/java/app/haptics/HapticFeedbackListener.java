/*
 * Forwards a haptic feedback constant to a view's performHapticFeedback, passing the same number
 * through unchanged. Only twelve constants are handled: 16, 6, 13, 23, 0, 17, 27, 26, 9, 22, 21
 * and 1; any other value does nothing. The two variants run the same chain and differ only in that
 * variant 0 first casts the view to z_2.
 */
package app.haptics;

import N0.z_2;

import android.view.View;

public final class HapticFeedbackListener implements FeedbackListener {
    /**
     * 0 selects the branch with the cast; any other value uses the view as given.
     */
    public final int variant;
    /**
     * Must be an instance of z_2 when variant is 0, or the cast fails.
     */
    public final View view;

    public HapticFeedbackListener(View view, int i) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final void performFeedback(int feedbackConstant) {
        switch (this.variant) {
            case 0:
                {
                    // The cast throws ClassCastException for any other view type before any
                    // feedback happens; its result is then used only as a View.
                    View targetView = (z_2) this.view;
                    // Tests run in this fixed order and the first match ends the chain; for
                    // example, 13 reaches the third test and calls performHapticFeedback(13).
                    if (feedbackConstant == 16) {
                        targetView.performHapticFeedback(16);
                    } else if (feedbackConstant == 6) {
                        targetView.performHapticFeedback(6);
                    } else if (feedbackConstant == 13) {
                        targetView.performHapticFeedback(13);
                    } else if (feedbackConstant == 23) {
                        targetView.performHapticFeedback(23);
                    } else if (feedbackConstant == 0) {
                        targetView.performHapticFeedback(0);
                    } else if (feedbackConstant == 17) {
                        targetView.performHapticFeedback(17);
                    } else if (feedbackConstant == 27) {
                        targetView.performHapticFeedback(27);
                    } else if (feedbackConstant == 26) {
                        targetView.performHapticFeedback(26);
                    } else if (feedbackConstant == 9) {
                        targetView.performHapticFeedback(9);
                    } else if (feedbackConstant == 22) {
                        targetView.performHapticFeedback(22);
                    } else if (feedbackConstant == 21) {
                        targetView.performHapticFeedback(21);
                    } else if (feedbackConstant == 1) {
                        targetView.performHapticFeedback(1);
                    }
                    // Unlisted values such as 5 fall through every test and return with no
                    // feedback.
                    return;
                }
            default:
                {
                    // No cast here, so any View works.
                    View targetView = this.view;
                    // Same twelve values in the same order as variant 0's chain.
                    if (feedbackConstant == 16) {
                        targetView.performHapticFeedback(16);
                    } else if (feedbackConstant == 6) {
                        targetView.performHapticFeedback(6);
                    } else if (feedbackConstant == 13) {
                        targetView.performHapticFeedback(13);
                    } else if (feedbackConstant == 23) {
                        targetView.performHapticFeedback(23);
                    } else if (feedbackConstant == 0) {
                        targetView.performHapticFeedback(0);
                    } else if (feedbackConstant == 17) {
                        targetView.performHapticFeedback(17);
                    } else if (feedbackConstant == 27) {
                        targetView.performHapticFeedback(27);
                    } else if (feedbackConstant == 26) {
                        targetView.performHapticFeedback(26);
                    } else if (feedbackConstant == 9) {
                        targetView.performHapticFeedback(9);
                    } else if (feedbackConstant == 22) {
                        targetView.performHapticFeedback(22);
                    } else if (feedbackConstant == 21) {
                        targetView.performHapticFeedback(21);
                    } else if (feedbackConstant == 1) {
                        targetView.performHapticFeedback(1);
                    }
                    return;
                }
        }
    }
}
