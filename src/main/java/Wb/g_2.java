/*
 * Base for continuations whose coroutine must run with no context. The constructor rejects any
 * caller continuation carrying another context, and getContext always reports the empty context.
 */
package Wb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class g_2 extends BaseContinuationImpl {
    public g_2(Continuation continuation) {
        super(continuation);
        // A null caller continuation passes, because the context check only runs on a non-null
        // one.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
