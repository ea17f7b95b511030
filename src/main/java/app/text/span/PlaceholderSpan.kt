package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A {@link ReplacementSpan} implementation that acts like a placeholder of fixed width and height
 * and draws nothing.
 */
class PlaceholderSpan : ReplacementSpan() {

  // The Paint.FontMetricsInt used when measuring size.
  lateinit var fontMetrics: Paint.FontMetricsInt

  // Whether this is laid out. Becomes true once getSize() is called.
  @JvmField
  var isOnLayout = false

  // The width of this span, computed in getSize().
  @JvmField
  var width = 0

  // The height of this span, computed in getSize().
  @JvmField
  var height = 0

  /**
   * Returns the height of the PlaceHolderSpan. Should be called after the span is laid out.
   */
  fun getHeight(): Int {
    if (!isOnLayout) {
      error("PlaceholderSpan is not laid out yet.")
    }
    return height
  }

  /**
   * No-op implementation of draw().
   */
  override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
                    x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
  }

  /**
   * Calculate the height and width of the span and update the related width, height and also
   * FontMetrics.
   */
  override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int,
                       fm: Paint.FontMetricsInt?): Int {
    // This must be set before the getHeight() calls below, which throw until it is true.
    isOnLayout = true
    val fontSize = paint.textSize

    fontMetrics = paint.fontMetricsInt
    // This rejects a line height (descent minus ascent) that is zero or negative.
    if (fontMetrics.descent <= fontMetrics.ascent) {

      throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
    }
    // Width and height are always 0, so the span takes no horizontal space.
    val w = ceil(0.0f).toInt()
    width = w
    val h = ceil(0.0f).toInt()
    height = h
    // fm is null when the caller only wants the width.
    if (fm != null) {
      fm.ascent = fontMetrics.ascent
      fm.descent = fontMetrics.descent
      fm.leading = fontMetrics.leading
      // Extends the ascent so the line is at least as tall as this span.
      if (fm.ascent > -getHeight()) {
        fm.ascent = -getHeight()
      }
      // Top and bottom are widened to cover the adjusted ascent and descent.
      fm.top = min(fontMetrics.top, fm.ascent)
      fm.bottom = max(fontMetrics.bottom, fm.descent)
    }
    if (!isOnLayout) {
      error("PlaceholderSpan is not laid out yet.")
    }
    return width
  }
}
