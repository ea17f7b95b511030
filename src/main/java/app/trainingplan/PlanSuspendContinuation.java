/*
 * Holds the suspended state of the repository's loadPlans call. When Kotlin's coroutine runtime
 * resumes it, invokeSuspend stores the delivered value in result and re-enters loadPlans with this
 * object as its continuation.
 */
package app.trainingplan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ExerciseRepository repository;

    public PlanSuspendContinuation(ExerciseRepository exerciseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = exerciseRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadPlans(this);
    }
}
