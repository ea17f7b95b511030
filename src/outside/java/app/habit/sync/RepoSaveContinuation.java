/*
 * Continuation for fetchDayStatuses on the repository; it keeps the resume value and label, and
 * each resumption re-enters fetchDayStatuses with itself.
 */
package app.habit.sync;

public final class RepoSaveContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository3 repository;

    public RepoSaveContinuation(HabitRepository3 habitRepository3, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = habitRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value for the re-entered call.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objFetchDayStatuses = this.repository.fetchDayStatuses(this);
        // The suspend marker is returned as is; any other outcome is boxed in Result, so the
        // caller can tell the two apart.
        return objFetchDayStatuses == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchDayStatuses : new core.Result(objFetchDayStatuses);
    }
}
