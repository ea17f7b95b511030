/*
 * Resumable frame for SuspendStep.g. invokeSuspend keeps the resumed value in result and sets
 * label's sign bit to mark a resume. It then re-enters g with this frame and null as the first
 * argument.
 */
package sessionui;

import Ub.Continuation;

import Wb.ContinuationImpl;

import app.settings.SuspendStep;

public final class LaunchContinuation extends ContinuationImpl {
    public final SuspendStep step;
    public Object result;
    public int label;

    public LaunchContinuation(SuspendStep suspendStep, Continuation continuation) {
        super(continuation);
        this.step = suspendStep;
    }

    @Override // Wb.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.step.g(null, this);
    }
}
