package ui.workoutsettings

import F.t0_2
import X.H0_2
import X.l2
import androidx.compose.foundation.layout.a_2
import b0.o_2
import h8.l_2
import n0.p_2
import q6.u0_2

/**
 * Button content slots; [variant] selects which one is drawn.
 */
class ButtonSlotFactory(val variant: Int) :
    Function3<t0_2, o_2, Int, Unit> {
    companion object {
        @JvmField
        val PrimaryButton: ButtonSlotFactory = ButtonSlotFactory(0)
        @JvmField
        val TonalButton: ButtonSlotFactory = ButtonSlotFactory(1)
        @JvmField
        val TonalIconButton: ButtonSlotFactory = ButtonSlotFactory(2)
        @JvmField
        val TextButton: ButtonSlotFactory = ButtonSlotFactory(3)
        @JvmField
        val OutlinedButton: ButtonSlotFactory = ButtonSlotFactory(4)
        @JvmField
        val PlainTextButton: ButtonSlotFactory = ButtonSlotFactory(5)
    }

    override fun invoke(scope: t0_2, composer: o_2, changed: Int) {
        when (variant) {
            0 -> {
                // Skips the redraw when bits 17 of changed equal 16 and composer.y() allows
                // skipping; O() then skips this group.
                if ((changed and 17) == 16 && composer.y()) {
                    composer.O()
                } else {
                    // The final 131070 mask marks every optional parameter except the first as
                    // defaulted, so only the text is passed.
                    l2.b(
                        l_2.U(2131886254, composer),
                        null,
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            // Variants 1 and 2 draw an icon first, then text with an 8f start padding.
            1 -> {
                if ((changed and 17) == 16 && composer.y()) {
                    composer.O()
                } else {
                    H0_2.a(
                        u0_2.E(),
                        null,
                        null,
                        0,
                        composer,
                        48,
                        12
                    )
                    // The 48 flag and mask 131068 differ from the text-only variants because a
                    // modifier is passed as the second argument here.
                    l2.b(
                        l_2.U(2131886732, composer),
                        a_2.p(p_2.a, 8f, 0f, 0f, 0f, 14),
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        48,
                        0,
                        131068
                    )
                }
            }

            // Same layout as variant 1; only the string resource differs.
            2 -> {
                if ((changed and 17) == 16 && composer.y()) {
                    composer.O()
                } else {
                    H0_2.a(
                        u0_2.E(),
                        null,
                        null,
                        0,
                        composer,
                        48,
                        12
                    )
                    l2.b(
                        l_2.U(2131886736, composer),
                        a_2.p(p_2.a, 8f, 0f, 0f, 0f, 14),
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        48,
                        0,
                        131068
                    )
                }
            }

            // Variant 3 and the else branch show the same string resource.
            3 -> {
                if ((changed and 17) == 16 && composer.y()) {
                    composer.O()
                } else {
                    l2.b(
                        l_2.U(2131886198, composer),
                        null,
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }
            // Variant 4 shows the same string resource as variant 0.
            4 -> {
                if ((changed and 17) == 16 && composer.y()) {
                    composer.O()
                } else {
                    l2.b(
                        l_2.U(2131886254, composer),
                        null,
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            else -> {
                // Every variant above 4, and any negative one, falls through to this branch.
                if ((changed and 17) == 16 && composer.y()) {
                    composer.O()
                } else {
                    l2.b(
                        l_2.U(2131886198, composer),
                        null,
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }
        }
    }
}
