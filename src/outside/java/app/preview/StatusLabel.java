/*
 * Shows an icon and a label that depend on whether value is in the values set. A member gets the
 * h8.l_2.E() icon and the text for one id; a non-member gets fc.a_2.v() and the text for another
 * id. All mode values produce the same output and differ only in the keys given to composer.U. For
 * example, with values {0, 1}, value 1 takes the member path and value 2 the other one.
 */
package app.preview;

import Qb.p_2;

import X.H0_2;

import b0.o_2;

import java.util.Set;

public final class StatusLabel implements dc.e_2 {
    public final Set values;
    public final int value;
    /**
     * 0, 1 or any other value; mode changes only the composer.U keys, not what is shown.
     */
    public final int mode;

    public StatusLabel(Set values, int value, int mode) {
        this.mode = mode;
        this.values = values;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        o_2 composer = (o_2)composerObject;
        int mode = this.mode;
        A0.g_2 icon;
        String label;
        switch(mode) {
            case 0:
                // Same skip rule as elsewhere: low two bits of changed equal to 2 with
                // composer.y() true means only composer.O() runs.
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    // Membership is checked once for the icon and again for the label; nothing
                    // changes the set between the two checks here, so both choices agree.
                    icon = this.values.contains(this.value) ? h8.l_2.E() : fc.a_2.v();
                    if (this.values.contains(this.value)) {
                        // Each label branch opens with its own composer.U key and closes with
                        // composer.q(false) before H0_2.a runs.
                        composer.U(-1732889109);
                        label = h8.l_2.U(2131886713, composer);
                        composer.q(false);
                    } else {
                        composer.U(-1732747129);
                        label = h8.l_2.U(2131886715, composer);
                        composer.q(false);
                    }

                    // The icon and label go first, followed by fixed defaults of null, 0L, 0 and
                    // 12.
                    H0_2.a(icon, label, null, 0L, composer, 0, 12);
                }
                break;
            case 1:
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    icon = this.values.contains(this.value) ? h8.l_2.E() : fc.a_2.v();
                    if (this.values.contains(this.value)) {
                        composer.U(-358845628);
                        label = h8.l_2.U(2131886713, composer);
                        composer.q(false);
                    } else {
                        composer.U(-358695712);
                        label = h8.l_2.U(2131886715, composer);
                        composer.q(false);
                    }

                    H0_2.a(icon, label, null, 0L, composer, 0, 12);
                }
                break;
            default:
                if ((((Number)changed).intValue() & 3) == 2 && composer.y()) {
                    composer.O();
                } else {
                    icon = this.values.contains(this.value) ? h8.l_2.E() : fc.a_2.v();
                    if (this.values.contains(this.value)) {
                        composer.U(-1728891349);
                        label = h8.l_2.U(2131886713, composer);
                        composer.q(false);
                    } else {
                        composer.U(-1728749369);
                        label = h8.l_2.U(2131886715, composer);
                        composer.q(false);
                    }

                    H0_2.a(icon, label, null, 0L, composer, 0, 12);
                }
                break;
        }

        return p_2.a;
    }
}
