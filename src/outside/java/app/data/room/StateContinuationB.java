/*
 * Resumes a suspended execute call on the SuspendStep. It records the incoming value, sets the
 * sign bit of state, and returns whatever execute yields for null and this object, unwrapped.
 */
package app.data.room;

import app.settings.SuspendStep;

public final class StateContinuationB extends Wb.c_2 {
    public Object result;
    public int state;
    public final SuspendStep repository;

    public StateContinuationB(SuspendStep settingsRepository, Ub.c_2 completion) {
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
