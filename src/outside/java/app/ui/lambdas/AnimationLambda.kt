/*
 * Packs three unrelated one-argument bodies into one function object. The constructor that is used
 * fixes kind, and kind decides which body invoke runs. Kind 0 advances a B.E1_2 driver by one
 * frame and passes the value change to a callback. Kind 1 draws between saving and restoring the
 * context state. Kind 2 calls K0.T.g with an integer offset. The fields hold whatever the chosen
 * constructor received, so each body casts them back to that constructor's parameter types.
 */
package app.ui.lambdas

import X.p2_2
import kotlin.jvm.internal.Lambda

class AnimationLambda : Lambda<Any?>, Function1<Any?, Any?> {
    // Selects which of the merged lambda bodies runs.
    val kind: Int
    val value: Float
    val primary: Any?
    val secondary: Any?

    constructor(value: Float, primary: u0.e_2?, secondary: u0.j_2?) : super(1) {
        kind = 1
        this.value = value
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val frameTime = (p1 as Number).toLong()
                val driver = primary as B.E1_2
                // Long.MIN_VALUE marks that no frame has been seen yet. The first frame seeds b
                // with its own time, so its elapsed time is zero.
                if (driver.b == Long.MIN_VALUE) {
                    driver.b = frameTime
                }
                val start = driver.e
                val startVector = y.n_2(start)
                val durationScale = value
                val target = B.E1_2.f
                val playTime: Long
                // A zero scale would divide by zero, so play time then comes from a_3.n with the
                // start, target and current velocity. Otherwise an elapsed 32 at scale 2.0 gives
                // 16.0 before fc.a_2.E.
                if (durationScale == 0.0f) {
                    val initial = y.n_2(start)
                    val currentVelocity = driver.c
                    playTime = driver.a_3.n(initial, target, currentVelocity)
                } else {
                    playTime = fc.a_2.E((frameTime - driver.b) / durationScale)
                }
                val velocity = driver.c
                val current = (driver.a_3.h(playTime, startVector, target, velocity) as y.n_2).a
                val previousVelocity = driver.c
                // c is replaced only after h has read it, so h and q both see the same earlier
                // velocity.
                driver.c = driver.a_3.q(playTime, startVector, target, previousVelocity) as y.n_2
                driver.b = frameTime
                // Delta is old minus new: with e at 10 and current at 7, the callback gets 3.
                val delta = driver.e - current
                driver.e = current
                val callback = secondary as Function1<Any?, Any?>
                callback.invoke(delta)
                return Unit
            }
            1 -> {
                val drawScope = p1 as M0.K_2
                drawScope.b()
                val radius = value
                val paint = primary as u0.e_2
                val artistHelper = secondary as u0.j_2
                val window = drawScope.a
                val context = window.b
                val initialState = context.s()
                context.k().m()
                // Restoring in finally puts back the state captured by s() even if drawing throws.
                try {
                    val transform = context.b as j2.F_2
                    transform.j(radius, 0.0f)
                    transform.h(45.0f, 0L)
                    window.e(paint, artistHelper)
                } finally {
                    s1.e_2.D(context, initialState)
                }
                return Unit
            }
            else -> {
                val scope = p1 as K0.T
                val animatable = (secondary as p2_2).C
                // The animatable's value wins when present. The float is truncated toward zero, so
                // 12.7 becomes 12 and -0.5 becomes 0.
                val offset = (if (animatable != null) (animatable.d() as Number).toFloat() else value).toInt()
                K0.T.g(scope, primary as K0.U, offset, 0)
                return Unit
            }
        }
    }

    constructor(primary: B.E1_2?, value: Float, secondary: Function1<*, *>?) : super(1) {
        kind = 0
        this.primary = primary
        this.value = value
        this.secondary = secondary
    }

    constructor(primary: K0.U?, secondary: p2_2?, value: Float) : super(1) {
        kind = 2
        this.primary = primary
        this.secondary = secondary
        this.value = value
    }
}
