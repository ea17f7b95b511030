/*
 * Continuation for the suspending flush on FlushTask2, keeping the flusher, two saved slots and
 * the last resume value so that a resumption re-enters flush.
 */
package app.habit.sync;

import app.habit.model.Habit;

public final class FlushStepContinuation extends internal.ContinuationImpl {
    public FlushTask2 L$0;
    public Habit L$1;
    public Object result;
    public int label;
    public final FlushTask2 flusher;

    public FlushStepContinuation(FlushTask2 flushTask2, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.flusher = flushTask2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes itself as the continuation, so flush can find its saved slots.
        Object objFlush = this.flusher.flush(null, this);
        // The suspend marker passes through; any other value is boxed in Result.
        return objFlush == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objFlush : new core.Result(objFlush);
    }
}
