/*
 * Continuation for saveLog on the log repository, keeping the repository, a log slot, three
 * performance Trace slots and the last resume value, so that each resumption re-enters saveLog
 * with itself.
 */
package app.habit.sync;

import com.google.firebase.perf.metrics.Trace;
import app.habit.model.HabitLog;

public final class TraceReadContinuation extends internal.ContinuationImpl {
    public HabitLogRepository L$0;
    public HabitLog L$1;
    /**
     * Three Trace slots, each typed as a performance trace.
     */
    public Trace L$2;
    public Trace L$3;
    public Trace L$4;
    public Object result;
    public int label;
    public final HabitLogRepository recorder;

    public TraceReadContinuation(HabitLogRepository habitLogRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.recorder = habitLogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The log argument is null; only this continuation carries meaning.
        Object objSaveLog = this.recorder.saveLog(null, this);
        // The marker passes through, and completed values are boxed in Result.
        return objSaveLog == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objSaveLog : new core.Result(objSaveLog);
    }
}
