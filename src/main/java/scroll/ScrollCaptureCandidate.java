/*
 * Holder with final fields that pairs a scrollable semantics node with its nesting depth, its
 * viewport rectangle and its layout coordinates. The constructor stores the references as given,
 * and toString prints all four.
 */
package scroll;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

// A scrollable node with its depth, viewport bounds in the window and coordinates.
public final class ScrollCaptureCandidate {
    public final SemanticsNode node;
    public final int depth;
    public final IntRect viewportBounds;
    public final LayoutCoordinates coordinates;

    public ScrollCaptureCandidate(SemanticsNode viewNode, int depth, IntRect rect, LayoutCoordinates layoutCoordinates) {
        this.node = viewNode;
        this.depth = depth;
        this.viewportBounds = rect;
        this.coordinates = layoutCoordinates;
    }

    public final String toString() {
        // The bounds are labelled viewportBoundsInWindow here, not by the field name.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ")";
    }
}
