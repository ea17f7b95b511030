/*
 * Captures a LineChartData and eight further arguments when it is built, then on each invoke
 * passes them unchanged, with the composer, to u0_2.g. The changed value given to either invoke is
 * ignored, and b0.b_2.C(1) is passed in its place. The generic invoke casts its arguments and
 * returns Qb.p_2.a.
 */
package app.chart2;

import Qb.p_2;

import b0.o_2;

import n0.s_2;

import q6.u0_2;

import y.B0_2;

public final class d_2 implements dc.e_2 {
    public final LineChartData a;
    public final s_2 b;
    public final B0_2 c;
    public final Z9.a_2 d;
    public final Y9.b_2 e;
    public final Y9.a_2 f;
    public final aa.a_2 r;
    public final V9.a_2 s;
    public final float t;

    public d_2(
            LineChartData a,
            s_2 b,
            B0_2 c,
            Z9.a_2 d,
            Y9.b_2 e,
            Y9.a_2 f,
            aa.a_2 r,
            V9.a_2 s,
            float t,
            int changed
    ) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    /**
     * The incoming changed value is not read; the flag passed on is always b0.b_2.C(1).
     */
    public final void invoke(o_2 composer, int changed) {
        int updatedChanged = b0.b_2.C(1);
        LineChartData data = this.a;
        Z9.a_2 d = this.d;
        Y9.b_2 e = this.e;
        aa.a_2 r = this.r;
        V9.a_2 s = this.s;
        float t = this.t;
        u0_2.g(data, this.b, this.c, d, e, this.f, r, s, t, composer, updatedChanged);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be an Integer; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        this.invoke((o_2)composer, ((Integer)changed).intValue());
        return p_2.a;
    }
}
