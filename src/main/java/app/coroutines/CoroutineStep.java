/*
 * Minimal continuation frame for a suspend call: resuming it rethrows a failed result and
 * otherwise hands the successful value back unchanged.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CoroutineStep extends ContinuationImpl {
    public CoroutineStep(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
