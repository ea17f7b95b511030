/*
 * Holds the suspended state of WeekRepository.loadWeek. When resumed, invokeSuspend records the
 * delivered value in result and calls loadWeek again with two null arguments and this object.
 */
package app.trainingplan;

import app.ui.helpers.WeekRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeekContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class, so whatever value it holds is written from outside.
     */
    public TrainingPlanDao dao;
    public String id;
    public Object result;
    public int state;

    public WeekContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return WeekRepository.loadWeek(null, null, this);
    }
}
