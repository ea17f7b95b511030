/*
 * Provides five content blocks for menu entries, selected by the variant fixed at construction: a
 * cached more-options vector, three fixed text labels and one further icon. Each branch first
 * checks the change mask. When its low two bits are 2 and composer.y() returns true, the branch
 * calls composer.O() and emits nothing; otherwise it produces its content. Every branch returns
 * p_2.a. MenuLambdas wraps the five shared instances.
 */
package app.ui.menu;

import A0.K_2;
import A0.f_2;
import A0.g_2;
import A0.h_2;

import Qb.p_2;

import q6.u0_2;

import u0.M_2;

import X.H0_2;
import X.g0_2;
import X.i0_2;
import X.l2;

import b0.o_2;

import dc.e_2;

public final class MenuItemLambda implements e_2 {

    /**
     * Variants 0 to 3 match explicit cases, and variant 4 reaches the default branch.
     */
    public static final MenuItemLambda moreOptionsIcon = new MenuItemLambda(0);
    public static final MenuItemLambda deleteText = new MenuItemLambda(1);
    public static final MenuItemLambda deleteIcon = new MenuItemLambda(2);
    public static final MenuItemLambda labelText = new MenuItemLambda(3);
    public static final MenuItemLambda addLabelText = new MenuItemLambda(4);

    public final int variant;

    public MenuItemLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        switch (variant) {
            case 0: {
                o_2 composer = (o_2) param1;
                int changed = ((Number) param2).intValue();
                // For example, mask 6 gives 6 & 3 = 2, so the skip path is taken if composer.y()
                // is true. Mask 5 gives 1, so the content is always built.
                if ((changed & 0x3) == 0x2 && composer.y()) {
                    composer.O();
                } else {
                    // The icon is built once and cached in a shared static field
                    g_2 icon = R4.b_2.j;
                    // Only a call that finds R4.b_2.j null runs the builder. Later calls, from any
                    // instance, reuse the stored g_2.
                    if (icon == null) {
                        // The builder is named "Filled.MoreVert" and takes four 24f size
                        // arguments. The remaining arguments are passed as literals.
                        f_2 builder = new f_2(
                                "Filled.MoreVert",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96);
                        int fillType = K_2.a;
                        M_2 fill = new M_2(u0.p_2.b);
                        // Three groups of calls follow. Each begins with pathBuilder.j at x 12 and
                        // y 8, 10 or 16 and ends with pathBuilder.a(). f_2.a then joins the
                        // collected pathBuilder.a with the fill into builder.
                        h_2 pathBuilder = new h_2(0);
                        pathBuilder.j(12.0f, 8.0f);
                        pathBuilder.c(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                        pathBuilder.l(-0.9f, -2f, -2f, -2f);
                        pathBuilder.l(-2f, 0.9f, -2f, 2f);
                        pathBuilder.l(0.9f, 2f, 2f, 2f);
                        pathBuilder.a();
                        pathBuilder.j(12.0f, 10.0f);
                        pathBuilder.c(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
                        pathBuilder.l(0.9f, 2f, 2f, 2f);
                        pathBuilder.l(2f, -0.9f, 2f, -2f);
                        pathBuilder.l(-0.9f, -2f, -2f, -2f);
                        pathBuilder.a();
                        pathBuilder.j(12.0f, 16.0f);
                        pathBuilder.c(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
                        pathBuilder.l(0.9f, 2f, 2f, 2f);
                        pathBuilder.l(2f, -0.9f, 2f, -2f);
                        pathBuilder.l(-0.9f, -2f, -2f, -2f);
                        pathBuilder.a();
                        f_2.a(
                                builder,
                                pathBuilder.a,
                                fill);
                        // The result is stored only after builder.b() returns. If any step above
                        // throws, the cache stays null and the next call builds the icon again.
                        icon = builder.b();
                        R4.b_2.j = icon;
                    }
                    // The color comes from composer.k(i0_2.a) cast to g0_2, so that lookup must
                    // yield a g0_2 or the cast throws.
                    H0_2.a(
                            icon,
                            "More options",
                            null,
                            ((g0_2) composer.k(i0_2.a)).s,
                            composer,
                            48, 4);
                }
                return p_2.a;
            }
            case 1: {
                o_2 composer = (o_2) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 0x3) == 0x2 && composer.y()) {
                    composer.O();
                } else {
                    // The labels are fixed literals rather than resources. Only the string differs
                    // between the three text branches.
                    l2.b(
                            "Delete",
                            null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131070);
                }
                return p_2.a;
            }
            case 2: {
                o_2 composer = (o_2) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 0x3) == 0x2 && composer.y()) {
                    composer.O();
                } else {
                    // Unlike variant 0, this icon is fetched from u0_2.E() on every call, and it
                    // takes its color from field w instead of s.
                    H0_2.a(
                            u0_2.E(),
                            null, null,
                            ((g0_2) composer.k(i0_2.a)).w,
                            composer, 48, 4);
                }
                return p_2.a;
            }
            case 3: {
                o_2 composer = (o_2) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 0x3) == 0x2 && composer.y()) {
                    composer.O();
                } else {
                    l2.b(
                            "Label",
                            null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131070);
                }
                return p_2.a;
            }
            // Covers variant 4 and any other value, so an out-of-range variant renders "Add
            // label".
            default: {
                o_2 composer = (o_2) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 0x3) == 0x2 && composer.y()) {
                    composer.O();
                } else {
                    l2.b(
                            "Add label",
                            null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131070);
                }
                return p_2.a;
            }
        }
    }
}
