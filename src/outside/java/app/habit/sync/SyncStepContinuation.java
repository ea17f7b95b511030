/*
 * Continuation for the static HabitRepository2.mergeHabits, keeping the worker, two saved slots
 * and the resume value, so that each resumption calls mergeHabits again.
 */
package app.habit.sync;

public final class SyncStepContinuation extends internal.ContinuationImpl {
    public HabitRepository2 L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final HabitRepository2 worker;

    public SyncStepContinuation(HabitRepository2 habitRepository2, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = habitRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The worker is passed explicitly because mergeHabits is static.
        Object objMergeHabits = HabitRepository2.mergeHabits(this.worker, this);
        // The suspend marker passes through; any other value is boxed in Result.
        return objMergeHabits == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objMergeHabits : new core.Result(objMergeHabits);
    }
}
