/*
 * Both the transition and its animator report to this listener. The animator callbacks add or
 * remove overlayView in the scene root's overlay. The transition's end and cancel callbacks
 * unregister the listener, and cancel first removes the view while overlayActive is still true.
 * removeOverlayView clears the tag on tagView, removes the view and resets overlayActive; a
 * reversed animation start undoes all three.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows a view in the scene root's overlay while the animation runs and removes it
 * (and the tag on the tag view) when the animation ends.
 */
public final class TransitionOverlayListener extends AnimatorListenerAdapter implements TransitionCallback {
    /**
     * Starts true, so a transition cancel that arrives before any animation event still removes
     * the view.
     */
    public boolean overlayActive = true;
    public final OverlayTransition listener;
    public final View overlayView;
    public final FrameLayout sceneRoot;
    public final View tagView;

    public TransitionOverlayListener(OverlayTransition owner, FrameLayout sceneRoot, View overlayView, View tagView) {
        this.listener = owner;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.tagView = tagView;
    }

    @Override // TransitionCallback
    public final void onTransitionStart(Transition transition) {
    }

    @Override // TransitionCallback
    public final void onTransitionPause() {
    }

    @Override // TransitionCallback
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override // TransitionCallback
    public final void onTransitionResume() {
    }

    @Override // TransitionCallback
    public final void onTransitionCancel(Transition transition) {
        // A cancelled transition removes the overlay view only if it is still shown.
        if (this.overlayActive) {
            removeOverlayView();
        }
        transition.removeListener(this);
    }

    @Override // TransitionCallback
    public final void onTransitionRepeat(Transition transition) {
    }

    public final void removeOverlayView() {
        // Clears the tag under the same key that onAnimationStart sets, so tagView no longer
        // refers to overlayView.
        this.tagView.setTag(2131362264, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayActive = false;
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        removeOverlayView();
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationPause(Animator animator) {
        // Pause only detaches the view; the tag and overlayActive are left as they are, so resume
        // can put the view back.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationResume(Animator animator) {
        // A view with no parent was detached by pause and is re-added; if it already has a parent,
        // the owner's restartTransition is called instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.listener.restartTransition();
        }
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator, boolean reverse) {
        if (reverse) {
            this.tagView.setTag(2131362264, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.overlayActive = true;
        }
    }

    @Override // AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator, boolean reverse) {
        // A reversed run ending leaves the view in the overlay; only a forward end removes it.
        if (!reverse) {
            removeOverlayView();
        }
    }

    // Never reached: the body only throws.
    @Override // TransitionCallback
    public final void onTransitionNotify(Transition transition) {
        throw null;
    }
}
