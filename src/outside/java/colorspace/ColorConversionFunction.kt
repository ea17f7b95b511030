package colorspace

import kotlin.jvm.internal.Lambda
import util.clamp

/**
 * Clamped transfer function of an [Rgb] color space.
 *
 * With [arity] 0 the input is clamped to the color space's range before `_encode` is applied;
 * otherwise the result of `_decode` is clamped.
 */
class ColorConversionFunction(
    val owner: Rgb,
    val arity: Int
) : Lambda<Number>(1), kotlin.Function1<kotlin.Any, Number> {

    override fun invoke(value: kotlin.Any): Number {
        return when (arity) {
            0 -> {
                val x = (value as Number).toDouble()
                // Encoding clamps the input to [min, max] first, so out-of-range values are
                // encoded as the nearest bound.
                owner._encode.invoke(x.clamp(owner.min, owner.max))
            }
            else -> {
                val x = (value as Number).toDouble()
                // Decoding clamps the output instead, so the decoded value always lies within
                // [min, max].
                owner._decode.invoke(x).clamp(owner.min, owner.max)
            }
        }
    }
}
