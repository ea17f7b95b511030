/*
 * Replays a ThemeKt.AppTheme call from captured arguments. invoke takes the Composer, passes the
 * stored checked flag, the content lambda and the adjusted change flags back into AppTheme, and
 * returns Unit.
 */
package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

public final class BooleanContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final ComposableLambda onToggle;
    public final int contentFlags;
    public final int contentPadding;

    public BooleanContentLambda(boolean checked, ComposableLambda columnContent, int contentFlags, int contentPadding) {
        this.checked = checked;
        this.onToggle = columnContent;
        this.contentFlags = contentFlags;
        this.contentPadding = contentPadding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags normalises them, so
        // AppTheme gets these flags instead of the incoming integer.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.contentFlags | 1);
        ComposableLambda columnContent = this.onToggle;
        int padding = this.contentPadding;
        ThemeKt.AppTheme(this.checked, (kotlin.jvm.functions.Function2) columnContent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
