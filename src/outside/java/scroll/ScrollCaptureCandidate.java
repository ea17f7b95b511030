package scroll;

import app.layout.PreferencesHelper;
import app.semantics.ViewNode;
import app.geometry.ViewportBounds;

// A scrollable node with its depth, viewport bounds in the window and coordinates.
public final class ScrollCaptureCandidate {
    public final ViewNode node;
    public final int depth;
    public final ViewportBounds viewportBounds;
    public final PreferencesHelper coordinates;

    /**
     * Holds values only. The rect is stored as viewportBounds and printed as
     * viewportBoundsInWindow by toString.
     */
    public ScrollCaptureCandidate(ViewNode viewNode, int depth, ViewportBounds rect, PreferencesHelper layoutCoordinates) {
        this.node = viewNode;
        this.depth = depth;
        this.viewportBounds = rect;
        this.coordinates = layoutCoordinates;
    }

    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ")";
    }
}
