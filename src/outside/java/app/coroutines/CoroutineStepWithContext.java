package app.coroutines;

import continuations.ContinuationBaseWithContext;

import app.context.Continuation;
import app.context.CoroutineContext;
import app.util.AppUtils;

/**
 * Same pass-through as CoroutineStep, except the coroutine context is passed explicitly to the
 * base class.
 */
public final class CoroutineStepWithContext extends ContinuationBaseWithContext {
    public CoroutineStepWithContext(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfFailure(obj);
        return obj;
    }
}
