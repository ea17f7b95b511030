/*
 * Resumes a suspended load call on the habit repository by storing the incoming value, setting the
 * sign bit of state, and calling load again with a null argument and this object.
 */
package app.data.room;

import java.io.Serializable;

public final class OtherCallContinuation extends Wb.c_2 {
    public Object result;
    public int state;
    public final HabitLocalDataSource repository;

    public OtherCallContinuation(HabitLocalDataSource habitLocalDataSource, Wb.c_2 completion) {
        super(completion);
        this.repository = habitLocalDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Serializable objLoad = this.repository.load(null, this);
        Vb.a_2 suspended = Vb.a_2.COROUTINE_SUSPENDED;
        // The COROUTINE_SUSPENDED marker passes through, and other results are wrapped in a new
        // Qb.l_2.
        return objLoad == suspended ? suspended : new Qb.l_2(objLoad);
    }
}
