/*
 * Function2 adapter that calls AppUtils.LoadingDots with the captured modifier, elevation and
 * enabled flag and the composer passed in, then returns Unit.
 */
package callato;

import Qb.Unit;

import app.support2.AppUtils;

import b0.Composer;

import dc.Function2;

import n0.Modifier;

public final class DatePickerDividerLambda implements Function2 {
    public final Modifier modifier;
    public final int elevation;
    public final boolean enabled;

    public DatePickerDividerLambda(Modifier modifier, int elevation, boolean enabled, int mask) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.enabled = enabled;
    }

    @Override // dc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from the constant 1, so every call passes the same bits.
        int flags = b0.b_2.C(1);
        AppUtils.LoadingDots(modifier, elevation, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
