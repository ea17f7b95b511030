/*
 * Resumes a suspended execute call on the SuspendStep. It keeps the incoming value in result, sets
 * the sign bit of state, and hands back execute's result for null and this object without wrapping
 * it.
 */
package app.data.room;

import app.settings.SuspendStep;

public final class StateContinuationC extends Wb.c_2 {
    public Object result;
    public int state;
    public final SuspendStep repository;

    public StateContinuationC(SuspendStep settingsRepository, Ub.c_2 completion) {
        super(completion);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.execute(null, this);
    }
}
