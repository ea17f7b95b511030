/*
 * Continuation for fetchSettings on the repository; it keeps the resume value and label, and each
 * resumption re-enters fetchSettings with itself.
 */
package app.habit.sync;

public final class RepoRemoveContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository3 repository;

    public RepoRemoveContinuation(HabitRepository3 habitRepository3, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = habitRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value delivered on resumption.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objFetchSettings = this.repository.fetchSettings(this);
        // If the call suspends again, the marker is returned; otherwise its value is wrapped in
        // Result.
        return objFetchSettings == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchSettings : new core.Result(objFetchSettings);
    }
}
