/*
 * Packs ten two-argument bodies into one function object, with kind choosing the body. Body 0
 * takes two floats and updates a shared running total. The other bodies take a composer and an
 * integer of bits and either emit content or skip. Bodies 2, 4, 5 and 6 gate on composer.L. Bodies
 * 7 and 8 skip when the low two bits equal 2 and composer.y() is true. Bodies 1, 3 and the default
 * ignore the bits and pass a value from b0.b_2.C instead. Bodies 4, 6 and 8 share one
 * node-emitting sequence whose steps run in a fixed order.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lifecycle.B_2

class ComposeSwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    // Selects which of the merged lambda bodies runs.
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The fourth argument is dropped, and only kind decides the body.
     */
    constructor(first: Any?, second: Any?, third: Qb.c_2?, ignored: Int, kind: Int) : this(first, second, third, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The second float is converted and then discarded, but the cast still throws if
                // it is not a Number.
                val float = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val state = first as Ref.FloatRef
                // Delta is measured against the running total: with 5 stored and 8 passed, delta
                // is 3. The total then grows by what the provider reports as consumed, not by
                // delta itself.
                val delta = float - state.element
                val provider = second as B.a1_2
                val velocity = provider.g(provider.c(delta))
                val content = (third as B.X0_2).a
                val consumed = provider.c(provider.f(B.a1_2.a(content, content.j, velocity, 1)))
                state.element += consumed
                return Unit
            }

            1 -> {
                val composer = p1 as b0.o_2
                (p2 as Number).toInt()
                // The caller's bits are read but not used, and the dirty value comes only from
                // C(385).
                val dirty = b0.b_2.C(385)
                val state = second as R.U
                val content = third as j0.c_2
                N.X_2.g(first as n0.s_2, state, content, composer, dirty)
                return Unit
            }

            2 -> {
                val composer = p1 as b0.o_2
                val bits = (p2 as Number).toInt()
                // The low bit, and whether the low two bits differ from 2, go to composer.L. When
                // it returns false, the body only calls O() and emits nothing.
                if (composer.L(bits and 1, (bits and 3) != 2)) {
                    val row = first as N0.z_2
                    val button = second as N0.i0_2
                    val content = third as j0.c_2
                    N0.t0_2.a(row, button, content, composer, 0)
                } else {
                    composer.O()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as b0.o_2
                (p2 as Number).toInt()
                val dirty = (b0.b_2.C(1))
                val node = first as M0.r0_2
                val content = second as N0.i0_2
                val body = third as j0.c_2
                N0.t0_2.a(node, content, body, composer, dirty)
                return Unit
            }
            4 -> {
                val composer = p1 as b0.o_2
                val bits = (p2 as Number).toInt()
                if (composer.L(bits and 1, (bits and 3) != 2)) {
                    val box = n0.p_2.a
                    val column = F.u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
                    val density = composer.P
                    val localMap = composer.m()
                    val modifier = n0.a_2.c(composer, box)
                    val factory = M0.j_2.b
                    // Y() begins the node. When composer.O is set, the factory is passed to l(),
                    // otherwise i0() is called. The setters below come only after this choice.
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, column)
                    b0.b_2.z(composer, M0.j_2.f, localMap)
                    val setKeyHash = M0.j_2.i
                    // The key hash is set when composer.O is true or when composer.I() differs
                    // from density. With O false and an equal density, the call is skipped.
                    if (composer.O || composer.I() != density) {
                        s1.e_2.A(density, composer, density, setKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, modifier)
                    val content2 = first as j0.c_2?
                    val firstSlot: j0.c_2?
                    if (content2 != null) {
                        composer.U(-366997611)
                        firstSlot = j0.d_2.e(620104160, F.K_2(content2, 3, 0.toByte()), composer)
                        composer.q(false)
                    } else {
                        composer.U(-366997612)
                        composer.q(false)
                        firstSlot = null
                    }
                    val content = second as j0.c_2?
                    val secondSlot: j0.c_2?
                    if (content != null) {
                        composer.U(-366576166)
                        secondSlot = j0.d_2.e(1965858367, F.K_2(content, 5, 0.toByte()), composer)
                    } else {
                        composer.U(-366576167)
                        secondSlot = null
                    }
                    composer.q(false)
                    // Both slots go to S.g_2.a and either may be null. The third content then runs
                    // inside the same node.
                    S.g_2.a(firstSlot, secondSlot, composer, 6)
                    val content3 = third as j0.c_2
                    content3.invoke(composer, 0)
                    // q(true) follows the node's content, matching the Y() above.
                    composer.q(true)
                } else {
                    composer.O()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as b0.o_2
                val bits = (p2 as Number).toInt()
                if (composer.L(bits and 1, (bits and 3) != 2)) {
                    // The first argument's value is unwrapped to u0.p_2, and its a field is passed
                    // through u0.p_2.d and then S.j0_2.a.a. The result is provided around the
                    // wrapped scope and content.
                    val staticProvidedValue = S.j0_2.a.a(u0.p_2.d(((first as b0.X_2).value as u0.p_2).a))
                    val content = third as j0.c_2
                    val scope = second as F.l0_2
                    b0.b_2.a(staticProvidedValue, j0.d_2.e(-1699085201, S.a0_2(scope, content, 1), composer), composer, 56)
                } else {
                    composer.O()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as b0.o_2
                val bits = (p2 as Number).toInt()
                // This is the same gate as body 2 with the branches swapped, so a false result
                // skips.
                if (!composer.L(bits and 1, (bits and 3) != 2)) {
                    composer.O()
                } else {
                    val content = second as z.x0_2
                    // The modifier is built inside out: n on first with 0, S.g1.d and 1, then q
                    // with F.c0_2.Max, then d_2.A with the content and true.
                    val margin = androidx.datastore.preferences.protobuf.d_2.A(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.n(first as n0.s_2, 0.0f, S.g1.d, 1),
                            F.c0_2.Max
                        ), content, true
                    )
                    val column = F.u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
                    val density = composer.P
                    val localMap = composer.m()
                    val modifier = n0.a_2.c(composer, margin)
                    val factory = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, column)
                    b0.b_2.z(composer, M0.j_2.f, localMap)
                    val setKeyHash = M0.j_2.i
                    if (composer.O || composer.I() != density) {
                        s1.e_2.A(density, composer, density, setKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, modifier)
                    val content3 = third as j0.c_2
                    // content3.b receives F.x_2.a and 6, not the incoming bits.
                    content3.b(F.x_2.a, composer, 6)
                    composer.q(true)
                }
                return Unit
            }

            7 -> {
                val composer = p1 as b0.o_2
                val bits = (p2 as Number).toInt()
                // Skips only when nothing changed and the composer allows skipping.
                if (!((bits and 3) == 2 && composer.y())) {
                    val content = second as ArrayList<*>
                    val state = first as j0.c_2
                    // third must hold a Boolean value, and any other value makes the cast throw.
                    val value = (third as b0.X_2).value as Boolean
                    state.f(content, value, composer, 0)
                } else {
                    composer.O()
                }
                return Unit
            }

            8 -> {
                val composer = p1 as b0.o_2
                val bits = (p2 as Number).toInt()
                // This is the same skip test as body 7, written with the branches the other way
                // round.
                if ((bits and 3) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val provider = second as z.x0_2
                    // It is built like body 6's modifier, but starts from an n0.p_2 and uses
                    // X.P0_2.d in place of S.g1.d.
                    val margin = androidx.datastore.preferences.protobuf.d_2.A(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.n(first as n0.p_2, 0.0f, X.P0_2.d, 1),
                            F.c0_2.Max
                        ), provider, true
                    )
                    val column = F.u_2.a(F.j_2.c, n0.c_2.x, composer, 0)
                    val density = composer.P
                    val localMap = composer.m()
                    val modifier = n0.a_2.c(composer, margin)
                    val factory = M0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    b0.b_2.z(composer, M0.j_2.g, column)
                    b0.b_2.z(composer, M0.j_2.f, localMap)
                    val setKeyHash = M0.j_2.i
                    if (composer.O || composer.I() != density) {
                        s1.e_2.A(density, composer, density, setKeyHash)
                    }
                    b0.b_2.z(composer, M0.j_2.d, modifier)
                    val content = third as j0.c_2
                    content.b(F.x_2.a, composer, 6)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as b0.o_2
                (p2 as Number).toInt()
                val dirty = b0.b_2.C(1)
                // Any kind outside 0 to 8 lands here, so an unexpected kind still casts its
                // arguments to B_2, Function1 and Function0.
                Z2.C.c(first as B_2, second as Function1<*, *>, third as Function0<*>, composer, dirty)
                return Unit
            }
        }
    }
}
