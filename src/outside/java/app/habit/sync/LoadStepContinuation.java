/*
 * Continuation for HabitRepository.syncAll, keeping the store, an iterator slot and the last
 * resume value so that each resumption calls syncAll again.
 */
package app.habit.sync;

import java.util.Iterator;

public final class LoadStepContinuation extends internal.ContinuationImpl {
    public HabitRepository L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final HabitRepository store;

    public LoadStepContinuation(HabitRepository habitRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.store = habitRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The static call takes the store explicitly, together with this continuation.
        Object result2 = HabitRepository.syncAll(this.store, this);
        // The suspend marker is returned unchanged; a finished value is wrapped in Result.
        return result2 == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : new core.Result(result2);
    }
}
