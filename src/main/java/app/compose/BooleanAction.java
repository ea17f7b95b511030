/*
 * Wraps a callback as a no-argument action whose effect depends on the constructor used. Kind 0
 * hands the negation of enabled to a one-argument callback, and kind 1 runs a no-argument callback
 * only when enabled is true; both return Unit.
 */
package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.Unit;

public final class BooleanAction implements Function0 {

    public final int kind;
    public final Function callback;
    public final boolean enabled;

    public BooleanAction(boolean enabled, Function0 callback) {
        this.kind = 1;
        this.enabled = enabled;
        this.callback = callback;
    }

    public BooleanAction(Function1 callback, boolean enabled) {
        this.kind = 0;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // For example, enabled true sends false to the callback.
                Boolean value = !enabled;
                ((Function1) callback).invoke(value);
                return Unit.INSTANCE;
            }
            default -> {
                // if enabled invoke callback
                if (enabled) {
                    ((Function0) callback).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
