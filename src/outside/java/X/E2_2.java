/*
 * Saved frame for G2_2.p. On resume it stores the value in c, sets d's sign bit, and re-enters
 * G2_2.p with null, zeros and false for the other arguments.
 */
package X;

import Ub.Continuation;

import Wb.ContinuationImpl;

public final class E2_2 extends ContinuationImpl {
    public j_2 a;
    public boolean b;
    public Object c;
    public int d;

    @Override // Wb.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.c = obj;
        this.d |= Integer.MIN_VALUE;
        return G2_2.p(null, 0.0F, 0.0F, 0.0F, false, 0L, this);
    }

    public E2_2(Continuation continuation) {
        super(continuation);
    }
}
