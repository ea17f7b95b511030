/*
 * Continuation frame for a suspended Sheet.dragToTarget call. On resumption it records the result,
 * sets the resumed flag and re-enters dragToTarget with itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerContinuationAlt extends ContinuationImpl {
    public Sheet lastController;
    public final Sheet controller;
    public Object result;
    public int resultState;

    public ControllerContinuationAlt(Sheet controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit flags a resumed call
        this.resultState |= Integer.MIN_VALUE;
        return this.controller.dragToTarget(null, null, null, this);
    }
}
