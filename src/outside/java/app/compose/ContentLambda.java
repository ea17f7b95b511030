/*
 * Captures the arguments of a Toggles.Toggle call and replays it whenever it is invoked with a
 * Composer. It always uses updateChangedFlags(1) as the changed value, whatever flags the caller
 * passes.
 */
package app.compose;

import ui.Modifier;

import functions.Function1;

import controls.Toggles;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentLambda implements functions.Function2 {

    /**
     * Forwarded as Toggle's first argument, a Modifier.
     */
    public final Modifier color;
    public final float width;
    public final boolean enabled;
    public final long duration;
    public final boolean checked;
    public final Function1 onChange;

    public ContentLambda(Modifier color, float width, boolean enabled, long duration, boolean checked, Function1 onChange, int flags) {
        this.color = color;
        this.width = width;
        this.enabled = enabled;
        this.duration = duration;
        this.checked = checked;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = ComposerUtils.updateChangedFlags(1);
        boolean checked = this.checked;
        Function1 onChange = this.onChange;
        // Arguments go in field declaration order: color, width, enabled, duration, checked,
        // onChange.
        Toggles.Toggle(color,width, enabled, duration, checked, onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
