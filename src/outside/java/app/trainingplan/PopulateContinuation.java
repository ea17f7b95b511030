/*
 * Keeps the suspended state of the given step's execute call. When Kotlin's coroutine runtime
 * resumes it, invokeSuspend stores the delivered value in result and calls execute again with null
 * as its first argument and this object as the continuation.
 */
package app.trainingplan;

import app.settings.SuspendStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PopulateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SuspendStep step;

    public PopulateContinuation(SuspendStep suspendStep, Continuation continuation) {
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
