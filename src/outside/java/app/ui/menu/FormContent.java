/*
 * Stores a reminder form's arguments in final fields. When invoked with a composer, it forwards
 * them in order to FormHelpers.ReminderForm and returns Qb.p_2.a. The only value altered on the
 * way is maxLength, which has bit 0 OR-ed in before it goes through b0.b_2.C.
 */
package app.ui.menu;

import b0.o_2;

import n0.p_2;

import reminders.Reminder;

import dc.a_2;
import dc.c_2;
import dc.e_2;
import dc.f_2;

import app.ui.helpers.FormHelpers;

public final class FormContent implements e_2 {
    public final p_2 modifier;
    public final Reminder state;
    public final boolean enabled;
    public final c_2 title;
    public final e_2 body;
    public final c_2 icon;
    public final a_2 onClick;
    public final f_2 onValueChange;
    public final int maxLength;
    public final int flags;

    public FormContent(
            p_2 modifier,
            Reminder state,
            boolean enabled,
            c_2 title,
            e_2 body,
            c_2 icon,
            a_2 onClick,
            f_2 onValueChange,
            int maxLength,
            int flags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.maxLength = maxLength;
        this.flags = flags;
    }

    /**
     * param1 must be an o_2 and param2 an Integer, or the casts throw, and param2's value does not
     * reach ReminderForm. For example, a maxLength of 8 is sent to b0.b_2.C as 9, and 9 stays 9.
     */
    @Override public Object invoke(Object param1, Object param2) {
        o_2 composer = (o_2) param1;
        ((Integer) param2).intValue();
        FormHelpers.ReminderForm(
                modifier,
                state,
                enabled,
                title,
                body,
                icon,
                onClick,
                onValueChange,
                composer,
                b0.b_2.C(maxLength | 1),
                flags);
        return Qb.p_2.a;
    }
}
