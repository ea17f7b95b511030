package app.editor;

import S.Z2_2;
import S.a3_2;
import S.b0_2;
import S.b3_2;
import S.d0_2;

import b0.o_2;

import n0.p_2;

import h8.l_2;

import dc.e_2;

/**
 * Composable lambda whose behaviour is picked by variant; all three variants currently draw the
 * same hint text.
 */
public final class HintTextLambda implements e_2 {

    /**
     * Shared singletons, so each wrapper in ScreenLambdas reuses one instance rather than
     * allocating per call.
     */
    public static final HintTextLambda zeroVariant = new HintTextLambda(0);
    public static final HintTextLambda oneVariant = new HintTextLambda(1);
    public static final HintTextLambda twoVariant = new HintTextLambda(2);

    public final int variant;

    public HintTextLambda(int variant) {
        this.variant = variant;
    }

    /**
     * param1 is the composer, param2 the changed bitmask; returns the unit value since the content
     * has no result.
     */
    @Override public Object invoke(Object param1, Object param2) {
        switch (variant) {
            // Variants 0 and 1 duplicate the fall-through block below; changing the text for one
            // variant means editing only its own case.
            case 0: {
                o_2 composer = (o_2) param1;
                int changed = ((Number) param2).intValue();
                // Low two bits equal to 2 means no argument changed, so when the composer also
                // allows skipping, the group is skipped instead of redrawn.
                if ((changed & 0x3) == 0x2 && composer.y()) {
                    composer.O();
                } else {
                    // Text uses the content colour at 70% alpha, 4 units of horizontal padding and
                    // the typography entry i; 48 and 65528 are the caller's changed and default
                    // bitmasks.
                    Z2_2.b(
                            l_2.U(2131886243, composer),
                            androidx.compose.foundation.layout.a_2.p(p_2.a, 4, 0f, 4, 0f, 10),
                            u0.p_2.b(0.7f, ((b0_2) composer.k(d0_2.a)).e()),
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((a3_2) composer.k(b3_2.b)).i,
                            composer,
                            48,
                            0,
                            65528);
                }
                return Qb.p_2.a;
            }
            case 1: {
                o_2 composer = (o_2) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 0x3) == 0x2 && composer.y()) {
                    composer.O();
                } else {
                    Z2_2.b(
                            l_2.U(2131886243, composer),
                            androidx.compose.foundation.layout.a_2.p(p_2.a, 4, 0f, 4, 0f, 10),
                            u0.p_2.b(0.7f, ((b0_2) composer.k(d0_2.a)).e()),
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((a3_2) composer.k(b3_2.b)).i,
                            composer,
                            48,
                            0,
                            65528);
                }
                return Qb.p_2.a;
            }
        }
        {
            o_2 composer = (o_2) param1;
            int changed = ((Number) param2).intValue();
            if ((changed & 0x3) == 0x2 && composer.y()) {
                composer.O();
            } else {
                Z2_2.b(
                        l_2.U(2131886243, composer),
                        androidx.compose.foundation.layout.a_2.p(p_2.a, 4, 0f, 4, 0f, 10),
                        u0.p_2.b(0.7f, ((b0_2) composer.k(d0_2.a)).e()),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((a3_2) composer.k(b3_2.b)).i,
                        composer,
                        48,
                        0,
                        65528);
            }
            return Qb.p_2.a;
        }
    }
}
