/*
 * Resumption frame for a SuspendStep: invokeSuspend stores the resumed value in result, ORs
 * Integer.MIN_VALUE into label, and re-enters owner.execute with null and this frame, returning
 * what execute returns.
 */
package app.suspend;

import app.context.Continuation;
import app.settings.SuspendStep;

import coroutines.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendStep owner;

    public SuspendCallContinuation(SuspendStep suspendStep, Continuation continuation) {
        super(continuation);
        this.owner = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
