/*
 * Resumes FirebaseAccountManager.saveMessagingToken by storing the incoming result, setting the
 * sign bit of label and calling the method again with this object.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepGContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FirebaseAccountManager accountManager;

    public StepGContinuation(FirebaseAccountManager firebaseAccountManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.accountManager = firebaseAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null on resume; whatever the method needs between
        // suspensions has to come from its own saved state.
        Object saveMessagingToken = this.accountManager.saveMessagingToken(null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Suspension passes through unchanged, and a finished value is wrapped in a new
        // kotlin.Result.
        return saveMessagingToken == coroutineSingletons ? saveMessagingToken : new Result(saveMessagingToken);
    }
}
