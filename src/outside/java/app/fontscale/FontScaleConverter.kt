package app.fontscale

import app.interpolation.Interpolator

/**
 * Converts between sp and dp by interpolating between matching pairs of known values.
 *
 * Keys are sp (scaled pixels - used in Android for font size)
 * Values are dp (density pixels - used in Android for view size)
 *
 * @property  fromSpValues sp values to interpolate between.
 * @property  toDpValues The corresponding dp values for [fromSpValues]
 */
class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) : SpDpConverter {
    init {
        // Both arrays must pair one sp value with one dp value; an empty pair of arrays would
        // leave nothing to interpolate between.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun spToDp(sp: Float): Float {
        // Interpolator takes the input value, the output table and then the input table, so sp is
        // looked up in fromSpValues and mapped onto toDpValues.
        return Interpolator.interpolate(sp, toDpValues, fromSpValues)
    }

    override fun dpToSp(dp: Float): Float {
        return Interpolator.interpolate(dp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        // Equality compares array contents, not array identity, and hashCode below mixes the same
        // two contents so equal converters hash alike.
        return fromSpValues.contentEquals(other.fromSpValues) and toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
    }
}
