/*
 * Continuation for saveDayStatus on the repository; it keeps the resume value and label, and each
 * resumption re-enters saveDayStatus with itself.
 */
package app.habit.sync;

public final class RepoUpdateContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository3 repository;

    public RepoUpdateContinuation(HabitRepository3 habitRepository3, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = habitRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resume value for the re-entered call.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objSaveDayStatus = this.repository.saveDayStatus(null, null, this);
        // Both data arguments are null here; only the continuation is meaningful. The marker
        // passes through, and other values are boxed in Result.
        return objSaveDayStatus == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveDayStatus : new core.Result(objSaveDayStatus);
    }
}
