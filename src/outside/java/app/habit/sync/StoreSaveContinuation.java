/*
 * Continuation for saveHabit on the store, with two saved slots and the last resume value, so that
 * a resumption re-enters saveHabit with itself.
 */
package app.habit.sync;

public final class StoreSaveContinuation extends internal.ContinuationImpl {
    public HabitRepository L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final HabitRepository store;

    public StoreSaveContinuation(HabitRepository habitRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.store = habitRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The habit argument is null; only this continuation is passed as meaningful.
        Object objSaveHabit = this.store.saveHabit(null, this);
        // The marker is returned unchanged; other values are wrapped in Result.
        return objSaveHabit == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveHabit : new core.Result(objSaveHabit);
    }
}
