/*
 * Holds the suspended state of WeekRepository.saveWeek. When Kotlin's coroutine runtime resumes
 * it, invokeSuspend saves the delivered value in result and calls saveWeek again with two null
 * arguments and this object as continuation.
 */
package app.trainingplan;

import app.ui.helpers.WeekRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeekSaveContinuation extends ContinuationImpl {
    public TrainingPlanDao dao;
    public TrainingPlanEntities entities;
    public Object result;
    public int state;

    public WeekSaveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return WeekRepository.saveWeek(null, null, this);
    }
}
