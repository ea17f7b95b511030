/*
 * Continuation for fetchUser on the repository; it keeps the resume value and label, and each
 * resumption re-enters fetchUser with itself.
 */
package app.habit.sync;

public final class RepoLoadContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository3 repository;

    public RepoLoadContinuation(HabitRepository3 habitRepository3, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = habitRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value delivered on resumption.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objFetchUser = this.repository.fetchUser(this);
        // The suspend marker passes through, and a finished value is boxed in Result.
        return objFetchUser == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchUser : new core.Result(objFetchUser);
    }
}
