package colorspace

/**
 * Base class of a color space, identified by its [name], its color [model] and its [id].
 */
abstract class ColorSpace(
    name: String,
    model: Long,
    id: Int
) {
    /**
     * Name of this color space, never empty.
     */
    val name: String
    val model: Long
    val id: Int

    init {
        // Rejects an empty name; a null name cannot reach this check because the parameter type is
        // non-null.
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Only ids from -1 through 63 are accepted, so any other id fails construction with an
        // IllegalArgumentException.
        require(id in -1..63) { "The id must be between -1 and 63" }
        this.name = name
        this.model = model
        this.id = id
    }

    open fun isHdr(): kotlin.Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val that = other as ColorSpace
        if (id != that.id) return false
        if (name != that.name) return false
        // Models are compared by value, as hashCode hashes them.
        return model == that.model
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Folds the 64-bit model into 32 bits by xoring its high half into its low half, the usual
        // Long hash.
        result = 31 * result + (model xor (model ushr 32)).toInt()
        result = 31 * result + id
        return result
    }

    /**
     * Final, so every subclass prints as "name (id=N, model=...)".
     */
    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel.nameOf(model)})"
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toPackedColor(r: Float, g: Float, b: Float): Long

    abstract fun toComponent(r: Float, g: Float, b: Float): Float

    abstract fun transform(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace): Long
}
