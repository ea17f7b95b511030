/*
 * On resume it saves the value it was resumed with and sets the sign bit of labelBits. It then
 * calls execute again with a null first argument and itself, returning whatever execute returns,
 * so execute can read both fields from this object.
 */
package app.today;

import app.continuations.ContinuationBase;
import app.context.Continuation;
import app.settings.SuspendStep;

// Continuation that re-enters SuspendStep.execute when resumed.
public final class ServiceCallContinuation extends ContinuationBase {

    public Object resumeResult;
    public final SuspendStep service;
    public int labelBits;

    public ServiceCallContinuation(SuspendStep service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return service.execute(null, this);
    }
}
