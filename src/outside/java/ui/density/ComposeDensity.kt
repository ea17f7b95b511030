/*
 * Converts between units using a scale read from densitySource on every call, so replacing
 * densitySource changes all later results. h0 and i0 divide by a() and s multiplies, so with a()
 * of 2, i0(10f) is 5f and s(10f) is 20f; b0 goes through i0 first.
 */
package ui.density

import i1.n_2
import j1.c_2
import j2.F_2

/**
 * Density backed by the current [densitySource].
 */
class ComposeDensity : c_2 {
    var densitySource: DensitySource = EmptyDensitySource
    var measureScope: F_2? = null
    override fun C(sp: Long): Float {
        return n_2.e(sp, this)
    }

    override fun I(dp: Float): Int {
        return n_2.c(this, dp)
    }

    override fun Q(dp: Long): Long {
        return n_2.h(dp, this)
    }

    override fun T(size: Long): Float {
        return n_2.g(size, this)
    }

    override fun a(): Float {
        return densitySource.density.a()
    }

    /**
     * Stores block in a new F_2, remembers it in measureScope in place of any earlier one, and
     * returns it.
     */
    fun createMeasureScope(block: (Any?) -> Unit): F_2 {
        val scope = F_2()
        scope.a = block
        measureScope = scope
        return scope
    }

    override fun h0(value: Int): Float {
        return value / a()
    }

    override fun i0(value: Float): Float {
        return value / a()
    }

    override fun l(): Float {
        return densitySource.density.l()
    }

    override fun s(value: Float): Float {
        return value * a()
    }

    override fun b0(value: Float): Long {
        return n_2.i(this, i0(value))
    }

    override fun r(value: Long): Long {
        return n_2.f(value, this)
    }

    override fun B(value: Long): Int {
        throw NullPointerException()
    }

}
