/*
 * Resumes a suspended loadPair call on the habit-log repository. invokeSuspend stores the incoming
 * value in result, sets the sign bit of state, and calls loadPair again with null arguments and
 * this object.
 */
package app.data.room;

import java.io.Serializable;

public final class DoubleCallContinuation extends Wb.c_2 {
    public Object result;
    public int state;
    public final HabitLogLocalDataSource repository;

    public DoubleCallContinuation(HabitLogLocalDataSource habitLogLocalDataSource, Wb.c_2 completion) {
        super(completion);
        this.repository = habitLogLocalDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Serializable objLoadPair = this.repository.loadPair(null, null, this);
        Vb.a_2 suspended = Vb.a_2.COROUTINE_SUSPENDED;
        // The COROUTINE_SUSPENDED marker is returned unchanged, and any other result is wrapped in
        // a new Qb.l_2.
        return objLoadPair == suspended ? suspended : new Qb.l_2(objLoadPair);
    }
}
