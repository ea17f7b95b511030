/*
 * Replays one of two composables with a captured Modifier, long and float. Kind 0 calls
 * Divider.Line with changed from updateChangedFlags(1), and any other kind calls
 * StringResources.Separator with updateChangedFlags(49); the caller's flags affect neither call.
 */
package app.compose;

import ui.Modifier;

import panels.Divider;

import resources.StringResources;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

public final class SizedLambda implements functions.Function2 {

    public final int kind;
    public final Modifier scope;
    /**
     * Passed unchanged as the second argument of both calls.
     */
    public final long duration;
    public final float size;

    /**
     * strokeWidth is stored as size and reaches both calls as the third argument; kind comes
     * straight from the caller.
     */
    public SizedLambda(Modifier scope, long duration, float strokeWidth, int flags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.duration = duration;
        this.size = strokeWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                long duration = this.duration;
                float size = this.size;
                Divider.Line(scope, duration, size, composer, changed);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(49);
                long duration = this.duration;
                float size = this.size;
                StringResources.Separator(scope, duration, size, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

}
