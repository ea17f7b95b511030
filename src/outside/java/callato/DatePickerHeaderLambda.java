/*
 * Function2 adapter that calls AppUtils.CalendarMonthGrid with the captured height, elevation,
 * feed, dates, modifier and enabled flag, plus the composer passed to invoke.
 */
package callato;

import Qb.Unit;

import app.habit.model.ActivitiesFeed;

import app.support2.AppUtils;

import b0.Composer;

import dc.Function2;

import n0.Modifier;

import java.util.Date;

public final class DatePickerHeaderLambda implements Function2 {
    public final ActivitiesFeed colors;
    public final int elevation;
    public final boolean enabled;
    public final Modifier modifier;
    public final float height;
    public final Date startDate;
    public final Date endDate;
    public final int changed;

    /**
     * Same parameter order as the footer adapter, except that the third argument is kept as
     * changed and feeds the flags.
     */
    public DatePickerHeaderLambda(float height, int elevation, int changed, ActivitiesFeed activitiesFeed, Date date, Date date2, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.colors = activitiesFeed;
        this.startDate = date;
        this.elevation = elevation;
        this.endDate = date2;
        this.height = height;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // dc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured changed value before b0.b_2.C converts it. For example, a
        // changed of 6 becomes 7.
        int flags = b0.b_2.C(this.changed | 1);
        ActivitiesFeed activitiesFeed = this.colors;
        Date date = this.startDate;
        // The feed and start date come from locals, and the end date, modifier and enabled flag
        // are read straight from the fields. The callee receives them after the flags and
        // composer.
        AppUtils.CalendarMonthGrid(this.height, this.elevation, flags, activitiesFeed, composer, date, this.endDate, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
