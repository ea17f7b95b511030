/*
 * Continuation for loadHabits on the worker; it keeps only the resume value and label, and each
 * resumption calls loadHabits again.
 */
package app.habit.sync;

public final class ReadStepContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository2 worker;

    public ReadStepContinuation(HabitRepository2 habitRepository2, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = habitRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value so the re-entered call can read it.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objLoadHabits = this.worker.loadHabits(this);
        // A value other than the suspend marker is a completed outcome and is boxed in Result.
        return objLoadHabits == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadHabits : new core.Result(objLoadHabits);
    }
}
