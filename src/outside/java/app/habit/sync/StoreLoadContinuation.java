/*
 * Continuation for fetchHabits on the store; it keeps the resume value and label, and each
 * resumption re-enters fetchHabits with itself.
 */
package app.habit.sync;

public final class StoreLoadContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HabitRepository store;

    public StoreLoadContinuation(HabitRepository habitRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.store = habitRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value delivered on resumption.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objFetchHabits = this.store.fetchHabits(this);
        // The suspend marker passes through; a finished value is boxed in Result.
        return objFetchHabits == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchHabits : new core.Result(objFetchHabits);
    }
}
