/*
 * Continuation frame that is given an explicit CoroutineContext instead of taking one from its
 * completion; resuming it rethrows a failed result or returns the successful value as is.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineStepWithContext extends ContinuationImpl {
    public CoroutineStepWithContext(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
