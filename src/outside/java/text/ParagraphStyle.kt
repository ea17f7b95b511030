package text

import checks.failPrecondition
import style.Hyphens
import style.LineBreak
import style.LineHeightStyle
import style.TextAlign
import style.TextDirection
import style.TextIndent
import style.TextMotion
import units.TextUnit

/**
 * Paragraph-level text style. Equality and hashing cover all nine properties, so two styles with
 * equal values are interchangeable as map keys.
 */
class ParagraphStyle(
    val textAlign: TextAlign,
    val textDirection: TextDirection,
    val lineHeight: TextUnit,
    val textIndent: TextIndent?,
    val platformStyle: PlatformStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: LineBreak,
    val hyphens: Hyphens,
    val textMotion: TextMotion?
) : Stylable {

    /**
     * @param textAlign The alignment of the text within the lines of the paragraph.
     * @param textDirection The direction of the text.
     * @param lineHeight The height of this paragraph's lines. Must be unspecified or not negative.
     * @param textIndent The indent of the lines in the paragraph.
     * @param platformStyle Platform specific style
     * @param lineHeightStyle The style of the line height
     * @param lineBreak The line break behaviour.
     * @param hyphens Determine whether to apply hyphenation
     * @param textMotion The text motion.
     */
    init {
        // validate lineHeight
        if (!(lineHeight == TextUnit.Unspecified || lineHeight.value >= 0.0f)) {
            // Throws for a negative specified line height. Unspecified passes whatever its value
            // holds, and zero is allowed.
            failPrecondition("lineHeight can't be negative (${lineHeight.value})")
        }
    }

    /**
     * A null other returns this instance unchanged. Otherwise the top-level merge combines this
     * with every property of other.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle {
        return other?.let {
            merge(
                this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent,
                other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens,
                other.textMotion
            )
        } ?: this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false
        return (textAlign == other.textAlign) &&
                (textDirection == other.textDirection) &&
                (lineHeight == other.lineHeight) &&
                (textIndent == other.textIndent) &&
                (platformStyle == other.platformStyle) &&
                (lineHeightStyle == other.lineHeightStyle) &&
                (lineBreak == other.lineBreak) &&
                (hyphens == other.hyphens) &&
                (textMotion == other.textMotion)
    }

    override fun hashCode(): Int {
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        // Nullable properties hash as 0 when absent, matching equals, where two nulls compare
        // equal.
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(textAlign=$textAlign, textDirection=$textDirection, lineHeight=" +
                "$lineHeight, textIndent=$textIndent, platformStyle=$platformStyle, lineHeightStyle=" +
                "$lineHeightStyle, lineBreak=$lineBreak, hyphens=$hyphens, textMotion=$textMotion)"
    }
}
