/*
 * Ties a view's visibility to a transition's lifecycle, and the constructor suppresses layout on
 * the parent at once. Pause applies the target visibility and lifts suppression, while resume
 * makes the view visible (0) and suppresses layout again. The animator's forward end applies the
 * target visibility, invalidates the parent and lifts suppression. Once the animator is cancelled,
 * pause, resume and the forward end no longer change visibility, but suppression is still released
 * at the end.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import app.planner.ui.Divider;

/**
 * Keeps a view's transition visibility while a transition runs and sets the target
 * visibility when it ends, suppressing layout of the parent in the meantime.
 */
public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements TransitionCallback {
    /**
     * Set by onAnimationCancel and not reset by any method here.
     */
    public boolean cancelled = false;
    public final int visibility;
    /**
     * Tracks the state last sent to the parent, so repeated calls with the same value are skipped.
     */
    public boolean layoutSuppressed;
    public final ViewGroup parent;
    public final boolean suppressEnabled;
    public final View view;

    public TransitionVisibilityListener(View view, int i) {
        this.view = view;
        this.visibility = i;
        // The cast fails with ClassCastException if the parent is not a ViewGroup; a null parent
        // is kept and makes suppressLayout do nothing.
        this.parent = (ViewGroup) view.getParent();
        this.suppressEnabled = true;
        suppressLayout(true);
    }

    @Override // TransitionCallback
    public final void onTransitionStart(Transition transition) {
    }

    @Override // TransitionCallback
    public final void onTransitionPause() {
        suppressLayout(false);
        if (!this.cancelled) {
            ViewUtils.setTransitionVisibility(this.view, this.visibility);
        }
    }

    @Override // TransitionCallback
    public final void onTransitionEnd(Transition transition) {
        // Ending or cancelling the transition only unregisters the listener; visibility is set by
        // the pause callback and the animator callbacks.
        transition.removeListener(this);
    }

    @Override // TransitionCallback
    public final void onTransitionResume() {
        suppressLayout(true);
        if (!this.cancelled) {
            ViewUtils.setTransitionVisibility(this.view, 0);
        }
    }

    @Override // TransitionCallback
    public final void onTransitionCancel(Transition transition) {
        transition.removeListener(this);
    }

    @Override // TransitionCallback
    public final void onTransitionRepeat(Transition transition) {
    }

    public final void suppressLayout(boolean suppress) {
        // Acts only on a change. For example, calling suppressLayout(true) twice sends one call to
        // Divider.setViewGroupFlagCompat. With a null parent, layoutSuppressed stays unchanged as
        // well.
        if (this.suppressEnabled && this.layoutSuppressed != suppress) {
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                this.layoutSuppressed = suppress;
                Divider.setViewGroupFlagCompat(viewGroup, suppress);
            }
        }
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            ViewUtils.setTransitionVisibility(this.view, this.visibility);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        suppressLayout(false);
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator, boolean reverse) {
        // A reversed start makes the view visible (0) again and redraws the parent, even after a
        // cancel; a forward start changes nothing.
        if (reverse) {
            ViewUtils.setTransitionVisibility(this.view, 0);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator, boolean reverse) {
        // A reversed end changes nothing; only a forward end applies the target visibility and
        // lifts suppression.
        if (!reverse) {
            if (!this.cancelled) {
                ViewUtils.setTransitionVisibility(this.view, this.visibility);
                ViewGroup viewGroup = this.parent;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            suppressLayout(false);
        }
    }

    // Never reached: the body only throws.
    @Override // TransitionCallback
    public final void onTransitionNotify(Transition transition) {
        throw null;
    }
}
