/*
 * Collects a flow by calling the stored action once for each emitted value; the value itself is
 * ignored.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActionRunner implements FlowCollector {
    public final int kind;
    public final Function0 action;

    public ActionRunner(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both kind branches run the same action, so kind does not change what happens; emit never
        // suspends and returns Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
