/*
 * Moves the canvas right before the last line of an ellipsized layout is drawn, by the sum of the
 * two ellipsis paddings from the ui helpers. It takes no margin width of its own, since
 * getLeadingMargin always reports 0.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import ui.ellipsisLeftPadding
import ui.ellipsisRightPadding

class EllipsisMarginSpan : LeadingMarginSpan {

    // Shifts the last line by its ellipsis padding when that line is ellipsized.
    override fun drawLeadingMargin(
        canvas: Canvas?, paint: Paint?, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        val lastLine = layout.lineCount - 1
        // Only the layout's final line is handled; earlier lines, and a last line with no
        // ellipsized characters, draw unshifted.
        if (line != lastLine) return
        val ellipsisCount = layout.getEllipsisCount(line)
        if (ellipsisCount <= 0) return
        val lineLeft = ellipsisLeftPadding(layout, line, paint)
        val lineWidth = ellipsisRightPadding(layout, line, paint)
        val lineRight = lineLeft + lineWidth
        if (lineRight == 0f) return
        canvas!!.translate(lineRight, 0f)
    }

    override fun getLeadingMargin(first: Boolean): Int = 0

}
