/*
 * Immutable set of four ripple opacities, one per interaction kind, with value equality, hashing
 * and a readable string form.
 */
package app.ripple;

import helpers.NodeUpdater;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // Equal only when all four fields compare equal with float ==, so two instances built from
        // the same four numbers are equal.
        return this.draggedAlpha == rippleAlpha.draggedAlpha && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order: draggedAlpha's bits times 31 seed the hash, hashFloat mixes
        // in focusedAlpha and then hoveredAlpha with 31, and pressedAlpha's bits are added last.
        return Float.floatToIntBits(this.pressedAlpha) + NodeUpdater.hashFloat(this.hoveredAlpha, NodeUpdater.hashFloat(this.focusedAlpha, Float.floatToIntBits(this.draggedAlpha) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The builder carries every field up to "pressedAlpha="; appendFloatField receives the
        // pressed value and the closing parenthesis.
        return NodeUpdater.appendFloatField(new StringBuilder("RippleAlpha(draggedAlpha=").append(this.draggedAlpha).append(", focusedAlpha=").append(this.focusedAlpha)
                .append(", hoveredAlpha=").append(this.hoveredAlpha).append(", pressedAlpha="), this.pressedAlpha, ')');
    }
}
