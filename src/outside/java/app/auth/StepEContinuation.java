/*
 * Resumes FirebaseAccountManager.loadOnBackground by saving the incoming result, setting the sign
 * bit of label and calling that method again with this object as its continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FirebaseAccountManager accountManager;

    public StepEContinuation(FirebaseAccountManager firebaseAccountManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.accountManager = firebaseAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object onBackground = this.accountManager.loadOnBackground(this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the call suspended, the marker goes straight back to the caller; any other value
        // comes back wrapped in a new kotlin.Result.
        return onBackground == coroutineSingletons ? onBackground : new Result(onBackground);
    }
}
