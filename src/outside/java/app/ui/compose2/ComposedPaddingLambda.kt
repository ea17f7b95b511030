/*
 * Supplies two shared three-argument lambdas. Each casts its inputs to a modifier and a composer,
 * ignores the value of the third argument, and returns the modifier built by
 * androidx.compose.foundation.layout.a_2.k from an h.a_2.n value. Variant 0 derives that value
 * from two reads of t_2.a and caches it; variant 1 uses the a() result of the same local directly.
 */
package app.ui.compose2

import androidx.datastore.preferences.protobuf.k0_2

import b0.k
import b0.o_2

import d4.p_2
import d4.q_2
import d4.t_2

import kotlin.jvm.internal.Lambda

import n0.s_2

class ComposedPaddingLambda(
    arity: Int,
    val variant: Int
) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    companion object {

        @JvmField
        val themedInstance = ComposedPaddingLambda(3, 0)

        @JvmField
        val plainInstance = ComposedPaddingLambda(3, 1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.variant) {
            0 -> {
                val modifier = p1 as s_2
                val composer = p2 as o_2
                (p3 as Number).toInt()
                composer.V(-1141332164)
                val local = t_2.a
                val first = (composer.k(local) as q_2).d()
                val second = (composer.k(local) as q_2).b()
                composer.V(-3686552)
                // k0_2.z reruns and its result goes to f0 only when changed is true or I() yielded
                // k.a; otherwise the stored value is reused.
                val changed = composer.g(first) or composer.g(second)
                var remembered: Any? = composer.I()
                if (changed || remembered == k.a) {
                    remembered = k0_2.z(first, second)
                    composer.f0(remembered)
                }
                composer.q(false)
                val result = androidx.compose.foundation.layout.a_2.k(modifier, h.a_2.n(remembered as p_2, composer, 484))
                composer.q(false)
                return result
            }
            else -> {
                val modifier = p1 as s_2
                val composer = p2 as o_2
                (p3 as Number).toInt()
                composer.V(-1764407723)
                // Unlike variant 0, nothing is cached here; t_2.a is read anew on each call.
                val result = androidx.compose.foundation.layout.a_2.k(modifier, h.a_2.n((composer.k(t_2.a) as q_2).a(), composer, 506))
                composer.q(false)
                return result
            }
        }
    }
}
