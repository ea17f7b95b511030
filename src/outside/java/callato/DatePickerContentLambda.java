/*
 * Function2 adapter that calls AppUtils.DayMarkersRow with the values captured at construction and
 * the composer passed in. changed gets bit 0 set before b0.b_2.C turns it into the flags.
 */
package callato;

import Qb.Unit;

import app.support2.AppUtils;

import b0.Composer;

import dc.Function2;

import java.util.Date;
import java.util.List;

public final class DatePickerContentLambda implements Function2 {
    public final int changed;
    public final float enabledColor;
    public final Date endDate;
    public final boolean hasMarker;
    public final List markers;
    public final Date startDate;

    public DatePickerContentLambda(List list, Date date, Date date2, float f, boolean z, int i) {
        this.markers = list;
        this.startDate = date;
        this.endDate = date2;
        this.enabledColor = f;
        this.hasMarker = z;
        this.changed = i;
    }

    @Override // dc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = b0.b_2.C(this.changed | 1);
        AppUtils.DayMarkersRow(this.markers, this.startDate, this.endDate, this.enabledColor, this.hasMarker, composer, flags);
        return Unit.INSTANCE;
    }
}
