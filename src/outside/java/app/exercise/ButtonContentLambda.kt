package app.exercise

import F.t0_2
import X.l2
import b0.o_2
import kotlin.jvm.functions.Function3

class ButtonContentLambda(
    val kind: Int,
) : Function3<t0_2, o_2, Int, Unit> {

    override fun invoke(boxScope: t0_2, composer: o_2, flags: Int) {
        // The skip path runs only when the flags masked with 0x11 equal exactly 0x10 and
        // composer.y() is true. Otherwise the text is emitted.
        if ((flags and 0x11) == 0x10 && composer.y()) {
            composer.O()
            return
        }
        l2.b(h8.l_2.U(2131886706, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }

    companion object {
        @JvmField
        val PRIMARY = ButtonContentLambda(0)

        @JvmField
        val SECONDARY = ButtonContentLambda(1)
    }
}
