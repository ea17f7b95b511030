/*
 * Resumes FirebaseAccountManager.getUsercloud by storing the incoming result, setting the sign bit
 * of label and calling that method again with this object as its continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FirebaseAccountManager accountManager;

    public StepCContinuation(FirebaseAccountManager firebaseAccountManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.accountManager = firebaseAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object usercloud = this.accountManager.getUsercloud(this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension marker is passed through as it is; any other value is boxed in a new
        // kotlin.Result before being returned, unlike the unwrapped return of StepAContinuation.
        return usercloud == coroutineSingletons ? usercloud : new Result(usercloud);
    }
}
