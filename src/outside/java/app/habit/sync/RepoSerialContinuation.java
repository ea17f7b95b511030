/*
 * Continuation for getSeedLogs on the repository; it keeps the resume value and label, and each
 * resumption calls getSeedLogs again with itself.
 */
package app.habit.sync;

import java.io.Serializable;

public final class RepoSerialContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository3 repository;

    public RepoSerialContinuation(HabitRepository3 habitRepository3, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = habitRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Declared as Serializable, the return can still be the suspend marker, which the
        // comparison below detects.
        Serializable seedLogs = this.repository.getSeedLogs(this);
        // A completed value is boxed in Result.
        return seedLogs == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? seedLogs : new core.Result(seedLogs);
    }
}
