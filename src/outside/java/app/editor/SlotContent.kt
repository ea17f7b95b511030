package app.editor

import F.t0_2
import S.Z2_2
import S.a3_2
import S.b3_2
import S.l2
import androidx.compose.runtime.Composer

/**
 * Kind chooses the body: 0 for contentSlot, anything else for buttonSlot. Arguments arrive
 * untyped, so a wrong kind or argument type fails at the casts.
 */
class SlotContent(private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    companion object {
        val contentSlot = SlotContent(0)
        val buttonSlot = SlotContent(1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val l = p1 as l2
                val composer = p2 as Composer
                var intValue = p3 as Int
                // A zero in bits 1–2 means the caller did not say whether l changed, so the
                // composer is asked: 4 marks it changed and 2 marks it the same.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(l)) 4 else 2
                }
                // Skipping needs the parameter reported unchanged, the low bit clear and a
                // composer that allows skipping. Otherwise the content runs again.
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the l bits (mask 0xe) are passed on, so the callee sees no other caller
                    // flags.
                    T4.e_2.l(l, null, null, composer, intValue and 0xe)
                }
            }

            else -> {
                val t0 = p1 as t0_2
                val composer = p2 as Composer
                val intValue = p3 as Int
                // This slot has no tracked parameter, so only the 0x11 bits decide the skip.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.m(n0.p_2.a, 8f, 6f)
                    Z2_2.b(
                        h8.l_2.U(2131886241, composer),
                        modifier,
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(b3_2.b) as a3_2).g,
                        composer, 48, 0, 65532
                    )
                }
            }
        }
    }
}
