/*
 * Static wrapper around this one View call, so that FallbackViewUtils can catch the
 * NoSuchMethodError it throws.
 */
package transition;

import android.view.View;

/**
 * Calls {@code View.setTransitionVisibility} directly.
 */
public abstract class TransitionVisibilityHelper {
    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
