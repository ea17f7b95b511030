/*
 * Continuation for fetchActivities on the repository; it keeps the resume value and label, and on
 * each resumption it calls fetchActivities again with itself.
 */
package app.habit.sync;

public final class RepoCountContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository3 repository;

    public RepoCountContinuation(HabitRepository3 habitRepository3, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = habitRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resume value for the re-entered call.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objFetchActivities = this.repository.fetchActivities(this);
        // The marker is passed through so the caller suspends as well; any other value is boxed in
        // Result.
        return objFetchActivities == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchActivities : new core.Result(objFetchActivities);
    }
}
