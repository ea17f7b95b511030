/*
 * Carries a suspended execute call on the given step. On resumption, invokeSuspend saves the
 * delivered value in result and re-enters execute with a null first argument and this object as
 * its continuation.
 */
package app.trainingplan;

import app.settings.SuspendStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeedContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SuspendStep step;

    public SeedContinuation(SuspendStep suspendStep, Continuation continuation) {
        super(continuation);
        this.step = suspendStep;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.step.execute(null, this);
    }
}
