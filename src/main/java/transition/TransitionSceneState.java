package transition;

import android.view.ViewGroup;

/**
 * Start and end visibility state of a view for a transition.
 */
public final class TransitionSceneState {
    /**
     * The from fields describe the start scene, and the to fields describe the end scene.
     */
    public int fromId;
    public ViewGroup fromParent;
    public boolean fromVisible;
    public boolean toVisible;
    public int toId;
    public ViewGroup toParent;
}
