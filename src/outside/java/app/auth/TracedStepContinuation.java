/*
 * Resumes FirebaseAccountManager.getUser by storing the incoming result, setting the sign bit of
 * label and calling that method again with this object as its continuation.
 */
package app.auth;

import com.google.firebase.perf.metrics.Trace;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TracedStepContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public Trace trace;
    public int label;
    public Object result;
    public final FirebaseAccountManager accountManager;

    public TracedStepContinuation(FirebaseAccountManager firebaseAccountManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.accountManager = firebaseAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object user = this.accountManager.getUser(this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returns the suspension marker unchanged; any other value is wrapped in a new
        // kotlin.Result.
        return user == coroutineSingletons ? user : new Result(user);
    }
}
