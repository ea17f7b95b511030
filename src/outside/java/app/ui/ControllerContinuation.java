/*
 * Continuation frame for a suspended Sheet.drag call. On resumption it stores the result, sets the
 * resumed flag, and re-enters drag with itself so drag can continue from its saved state.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerContinuation extends ContinuationImpl {
    public Sheet lastController;
    public final Sheet controller;
    public Object result;
    public int resultState;

    public ControllerContinuation(Sheet controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit flags a resumed call
        this.resultState |= Integer.MIN_VALUE;
        return this.controller.drag(null, null, this);
    }
}
