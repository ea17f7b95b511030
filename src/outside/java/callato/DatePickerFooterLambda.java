/*
 * Function2 adapter that calls AppUtilsKt.WeekCalendarSection with the captured height, elevation,
 * feed, dates, modifier and enabled flag. It also passes the composer given to invoke, and returns
 * Unit.
 */
package callato;

import Qb.Unit;

import app.habit.model.ActivitiesFeed;

import app.util2.AppUtilsKt;

import b0.Composer;

import dc.Function2;

import n0.Modifier;

import java.util.Date;

public final class DatePickerFooterLambda implements Function2 {
    public final ActivitiesFeed colors;
    public final Date startDate;
    public final int elevation;
    public final Date endDate;
    public final Modifier modifier;
    public final float height;
    public final boolean enabled;

    /**
     * The parameter order differs from the field order: height and elevation come first, and the
     * feed and both dates follow mask.
     */
    public DatePickerFooterLambda(float height, int elevation, int mask, ActivitiesFeed activitiesFeed, Date date, Date date2, Modifier modifier, boolean enabled) {
        this.colors = activitiesFeed;
        this.startDate = date;
        this.elevation = elevation;
        this.endDate = date2;
        this.modifier = modifier;
        this.height = height;
        this.enabled = enabled;
    }

    @Override // dc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the fixed value 24577 on every call, not from a captured field.
        int flags = b0.b_2.C(24577);
        ActivitiesFeed activitiesFeed = this.colors;
        Date date = this.startDate;
        // Arguments follow the callee's order: height, elevation and flags, then the feed, the
        // composer, the two dates, the modifier and the enabled flag.
        AppUtilsKt.WeekCalendarSection(this.height, this.elevation, flags, activitiesFeed, composer, date, endDate, modifier, enabled);
        return Unit.INSTANCE;
    }
}
