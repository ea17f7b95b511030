/*
 * Stores the modifier, the state, the mode, both callbacks, the flag bits and the count at
 * construction. The object can then be called later with just a Composer and an int, and forwards
 * the stored values to TimerContent.render.
 */
package tv.home;

import app.core.Unit;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.functions.Function1;
import app.functions.Function2;
import app.uicore.ModifierCompanion;
import app.timers.TimerContent;

// Re-invokes TimerContent.render with the captured arguments when the group is recomposed.
public final class TimerUpdateAction implements Function2 {
    public final ModifierCompanion context;
    public final HomeTvScreenUiState repository;
    public final int mode;
    public final Function1 onChange;
    public final Function1 onAction;
    public final int flagBits;
    public final int count;

    public TimerUpdateAction(ModifierCompanion modifierCompanion, HomeTvScreenUiState homeTvScreenUiState, int mode, Function1 onChange, Function1 onAction, int flagBits, int count) {
        this.context = modifierCompanion;
        this.repository = homeTvScreenUiState;
        this.mode = mode;
        this.onChange = onChange;
        this.onAction = onAction;
        this.flagBits = flagBits;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The int argument is only unboxed below and then unused; a null there would throw
        // NullPointerException.
        Composer composerObj = (Composer) composer;
        ((Integer) flags).intValue();
        // flagBits | 1 sets the lowest bit before changedFlags: 4 becomes 5, and 5 stays 5.
        TimerContent.render(this.context, this.repository, this.mode, this.onChange, this.onAction, composerObj, ComposerUtils.changedFlags(this.flagBits | 1), this.count);
        return Unit.INSTANCE;
    }
}
