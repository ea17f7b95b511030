package app.coroutines;

import continuations.ContinuationBase;

import app.context.Continuation;
import app.util.AppUtils;

/**
 * Continuation step that rethrows a failure result and otherwise returns the resumed value
 * unchanged.
 */
public final class CoroutineStep extends ContinuationBase {
    public CoroutineStep(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfFailure(obj);
        return obj;
    }
}
