/*
 * Stores the suspension state of FirebaseAccountManager.getUserWithDeviceAuth, keeping label and
 * result between suspensions; invokeSuspend resumes by calling that method again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FirebaseAccountManager accountManager;

    public StepAContinuation(FirebaseAccountManager firebaseAccountManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.accountManager = firebaseAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumed frame before it is handed
        // back. The method's raw return value, the suspension marker included, is passed through
        // unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.accountManager.getUserWithDeviceAuth(this);
    }
}
