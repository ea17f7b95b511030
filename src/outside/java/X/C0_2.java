/*
 * Saved frame for E0_2.a. invokeSuspend stores the resumed value in c, sets e's sign bit to mark a
 * resume, and re-enters E0_2.a with this frame.
 */
package X;

import Wb.ContinuationImpl;

public final class C0_2 extends ContinuationImpl {
    public E0_2 a;
    public D.j_2 b;
    public Object c;
    public int e;
    public final E0_2 d;

    public C0_2(E0_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.d = owner;
    }

    @Override // Wb.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.c = obj;
        this.e |= Integer.MIN_VALUE;
        return this.d.a(null, this);
    }
}
