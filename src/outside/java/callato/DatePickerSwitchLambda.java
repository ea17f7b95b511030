/*
 * One Function2 class serving two composables. The constructor used fixes kind, and invoke
 * dispatches on it with the same captured values and flags from b0.b_2.C(1). Kind 0 calls
 * AppUtils.MonthlyCalendarSection, and any other kind calls AppUtilsKt.DayRowWithLabels.
 */
package callato;

import Qb.Unit;

import app.support2.AppUtils;

import app.util2.AppUtilsKt;

import b0.Composer;

import dc.Function2;

import n0.Modifier;

import java.util.Date;
import java.util.List;

public final class DatePickerSwitchLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int elevation;
    public final boolean enabled;
    public final Date startDate;
    public final Date endDate;
    public final List items;
    public final float height;
    public final boolean hasMarker;

    /**
     * The first constructor sets kind 0. Its arguments run modifier, elevation, enabled, both
     * dates, the list, height and the marker flag.
     */
    public DatePickerSwitchLambda(Modifier modifier, int elevation, boolean enabled, Date date, Date date2, List list, float height, boolean hasMarker, int mask) {
        this.kind = 0;
        this.modifier = modifier;
        this.elevation = elevation;
        this.enabled = enabled;
        this.startDate = date;
        this.endDate = date2;
        this.items = list;
        this.height = height;
        this.hasMarker = hasMarker;
    }

    @Override // dc.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and set only by the constructors, so each instance always takes the same
        // branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = b0.b_2.C(1);
                AppUtils.MonthlyCalendarSection(height, elevation, flags, composer, startDate, endDate, items, modifier, enabled, hasMarker);
                return Unit.INSTANCE;
            }
            // Only the second constructor sets kind 1, so this branch serves those instances. It
            // receives the arguments in the same order as case 0.
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = b0.b_2.C(1);
                AppUtilsKt.DayRowWithLabels(height, elevation, flags2, composer2, startDate, endDate, items, modifier, enabled, hasMarker);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The second constructor is told apart by enabled coming before elevation, and the list before
     * the dates. It sets kind 1.
     */
    public DatePickerSwitchLambda(Modifier modifier, boolean enabled, int elevation, List list, Date date, Date date2, float height, boolean hasMarker, int mask) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.items = list;
        this.startDate = date;
        this.endDate = date2;
        this.height = height;
        this.hasMarker = hasMarker;
    }
}
