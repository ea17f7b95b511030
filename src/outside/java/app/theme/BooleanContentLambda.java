package app.theme;

import core.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import lambda.ColumnContent;

/**
 * Restart lambda that re-invokes AppTheme with the captured arguments when its scope recomposes.
 */
public final class BooleanContentLambda implements functions.Function2 {
    public final boolean checked;
    public final ColumnContent onToggle;
    public final int contentFlags;
    public final int contentPadding;

    public BooleanContentLambda(boolean checked, ColumnContent columnContent, int contentFlags, int contentPadding) {
        this.checked = checked;
        this.onToggle = columnContent;
        this.contentFlags = contentFlags;
        this.contentPadding = contentPadding;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets the force flag so the recomposed call does not skip; updateChangedFlags
        // then adjusts the stored bits for this pass.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.contentFlags | 1);
        ColumnContent columnContent = this.onToggle;
        int padding = this.contentPadding;
        Theme.AppTheme(this.checked, columnContent, composer, updatedFlags, padding);
        return Unit.INSTANCE;
    }
}
