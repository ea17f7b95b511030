/*
 * Holds the suspended state of loadTestResults on the given loader. When Kotlin's coroutine
 * runtime resumes it, invokeSuspend records the delivered value in result and calls
 * loadTestResults again with null as the first argument and this object.
 */
package app.trainingplan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanStepContinuation extends ContinuationImpl {
    public ExerciseTestResultLoader cachedHandler;
    public Object result;
    public int state;
    public final ExerciseTestResultLoader loader;

    public PlanStepContinuation(ExerciseTestResultLoader exerciseTestResultLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = exerciseTestResultLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.loader.loadTestResults(null, this);
    }
}
