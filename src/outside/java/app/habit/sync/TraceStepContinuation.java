/*
 * Continuation for fetchLogs on the log repository, keeping the repository, a String slot, a
 * LocalDate slot, three Trace slots and the resume value, so that each resumption re-enters
 * fetchLogs with itself.
 */
package app.habit.sync;

import com.google.firebase.perf.metrics.Trace;
import j$.time.LocalDate;

public final class TraceStepContinuation extends internal.ContinuationImpl {
    public HabitLogRepository L$0;
    public String L$1;
    public LocalDate L$2;
    /**
     * Three separate performance Trace slots are held alongside the string and date.
     */
    public Trace L$3;
    public Trace L$4;
    public Trace L$5;
    public Object result;
    public int label;
    public final HabitLogRepository recorder;

    public TraceStepContinuation(HabitLogRepository habitLogRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.recorder = habitLogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both data arguments are null, and only the continuation is meaningful here.
        Object objFetchLogs = this.recorder.fetchLogs(null, null, this);
        // The suspend marker is returned as is; other results are boxed in Result.
        return objFetchLogs == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchLogs : new core.Result(objFetchLogs);
    }
}
