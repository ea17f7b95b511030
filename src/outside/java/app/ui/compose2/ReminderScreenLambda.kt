/*
 * Holds one nullable action and a variant number. When invoked with a scope, a composer and a flag
 * word, it emits one of four UI pieces wired to that action. Variants 0, 2 and the fallback can
 * skip their work through composer.O, depending on the flags and composer.y(). When they do
 * compose, they wrap the action with A9.b_2 in a cached slot before handing it on. Variant 1
 * passes the action straight to d_2.i with no skip test.
 */
package app.ui.compose2

import F.t0_2

import S.V0_2

import b0.k
import b0.o_2

import x.r_2

class ReminderScreenLambda(
    val onAction: (() -> Unit)?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.variant) {
            0 -> {
                val padding = p1 as t0_2
                val composer = p2 as o_2
                val changedFlags = (p3 as Number).toInt()
                // The flags masked by 0x11 equal 16 only when bit 0x10 is set and bit 0x1 is
                // clear. A value of 16 yields 16 and skips if y() is true, while 17 yields 17 and
                // always composes.
                if ((changedFlags and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val action = this.onAction
                    // With a null action this branch emits nothing and still returns Unit.
                    if (action != null) {
                        composer.U(1984935858)
                        val changed = composer.g(action)
                        var remembered: Any? = composer.I()
                        // A new wrapper is built and stored with f0 only when changed is true or
                        // I() returned k.a; otherwise the stored wrapper is reused as onClick.
                        if (changed || remembered == k.a) {
                            remembered = A9.b_2(action, 15)
                            composer.f0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.q(false)
                        V0_2.a(onClick, null, false, ReminderScreenSingletons.navigationIcon, composer, 24576, 14)
                    }
                }
                return Unit
            }
            1 -> {
                val scope = p1 as r_2
                val composer = p2 as o_2
                (p3 as Number).toInt()
                // Unlike the other branches, this one reads no flags and calls d_2.i on every
                // invocation, passing onAction as it stands.
                androidx.datastore.preferences.protobuf.d_2.i(
                    androidx.compose.foundation.layout.a_2.p(n0.p_2.a, 16.0f, 24.0f, 16.0f, 0.0f, 8),
                    this.onAction,
                    composer,
                    3504
                )
                return Unit
            }
            2 -> {
                val scope = p1 as H.e_2
                val composer = p2 as o_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(n0.p_2.a, 24.0f, 16.0f, 24.0f, 0.0f, 8)
                    // drawable and string resource ids
                    val icon: Int? = 2131230913
                    val text = h8.l_2.U(2131886326, composer)
                    composer.U(-1203268000)
                    val action = this.onAction
                    val changed = composer.g(action)
                    var remembered: Any? = composer.I()
                    if (changed || remembered == k.a) {
                        remembered = A9.b_2(action, 22)
                        composer.f0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    h.a_2.d(modifier, icon, text, null, onClick, composer, 0, 8)
                }
                return Unit
            }
            else -> {
                val scope = p1 as H.e_2
                val composer = p2 as o_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.p(n0.p_2.a, 24.0f, 16.0f, 24.0f, 0.0f, 8)
                    // drawable and string resource ids
                    val icon: Int? = 2131230911
                    val text = h8.l_2.U(2131886305, composer)
                    composer.U(-1203251873)
                    val action = this.onAction
                    val changed = composer.g(action)
                    var remembered: Any? = composer.I()
                    if (changed || remembered == k.a) {
                        remembered = A9.b_2(action, 23)
                        composer.f0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    h.a_2.d(modifier, icon, text, null, onClick, composer, 0, 8)
                }
                return Unit
            }
        }
    }
}
