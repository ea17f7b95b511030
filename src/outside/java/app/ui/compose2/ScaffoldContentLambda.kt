/*
 * Provides two shared three-argument lambdas selected by variant. Variant 0 adds a change bit for
 * its padding argument, decides whether to skip, and otherwise forwards to T4.e_2.j. Variant 1
 * emits a layout node with a 16-unit modifier and calls Z2_2.b with "BaseScaffold" inside it.
 */
package app.ui.compose2

import F.l0_2
import F.u_2

import S.Z2_2
import S.l2

import b0.o_2

class ScaffoldContentLambda(
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    companion object {

        @JvmField
        val slotInstance = ScaffoldContentLambda(0)

        @JvmField
        val scaffoldInstance = ScaffoldContentLambda(1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.variant) {
            0 -> {
                val padding = p1 as l2
                val composer = p2 as o_2
                var changedFlags = (p3 as Number).toInt()
                // When neither bit 2 nor bit 4 is set, one is added: 4 if g(padding) is true, else
                // 2. So flags of 0 become 4 or 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.g(padding)) 4 else 2)
                }
                // The code skips only when the flags masked by 0x13 equal 18. For example, 16 plus
                // an added 2 gives 18, while 16 plus an added 4 gives 20, which masks to 16 and
                // composes. The 0xe mask below keeps bits 2, 4 and 8 for the callee.
                if ((changedFlags and 0x13) == 18 && composer.y()) {
                    composer.O()
                } else {
                    T4.e_2.j(padding, null, null, composer, changedFlags and 0xe, 6)
                }
                return Unit
            }
            else -> {
                val padding = p1 as l0_2
                val composer = p2 as o_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.l(n0.p_2.a, 16.0f)
                    val measurePolicy = u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = n0.a_2.c(composer, modifier)
                    val nodeFactory = M0.j_2.b
                    // Emit the layout node, creating it when inserting or reusing it otherwise
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, measurePolicy)
                    b0.b_2.z(composer, M0.j_2.f, localMap)
                    val setKeyHash = M0.j_2.i
                    // The key hash is written only when composer.O is true or I() differs from
                    // compositeKeyHash; an equal hash with O false skips it.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        s1.e_2.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, materialized)
                    Z2_2.b("BaseScaffold", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
