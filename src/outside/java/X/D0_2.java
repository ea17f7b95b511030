/*
 * Saved frame for E0_2.b. invokeSuspend keeps the resumed value in b, sets d's sign bit to mark a
 * resume, and calls E0_2.b with this frame.
 */
package X;

import Wb.ContinuationImpl;

public final class D0_2 extends ContinuationImpl {
    public E0_2 a;
    public Object b;
    public int d;
    public final E0_2 c;

    public D0_2(E0_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.c = owner;
    }

    @Override // Wb.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        this.d |= Integer.MIN_VALUE;
        return this.c.b(this);
    }
}
