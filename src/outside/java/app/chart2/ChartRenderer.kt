/*
 * Draws an animated line chart: it sets the bounds, then builds the line path, an area path, the
 * dots and both axes, in that order. The animation's current value decides how far along the
 * points the line, area and dots reach. Per point, a LineSegmentDrawer or LineSegmentAnimator
 * extends the path, and those for one path share a Ref holding the previous offset, so points go
 * in index order from 0. Paint widths and text sizes on the style objects are overwritten on every
 * draw.
 */
package app.chart2

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.axis.YAxisStyle
import app.dots.DotStyle
import app.input.PointPositions
import app.lines.AxisStyle
import app.lines.GridStyle
import app.util.ChartLayout
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt

class ChartRenderer(
    val layout: ChartLayout,
    val percent: Float,
    val axisStyle: AxisStyle,
    val series: LineChartData,
    val animation: Animatable<Float, AnimationVector1D>,
    val gridStyle: GridStyle,
    val yAxis: YAxisStyle,
    val dotStyle: DotStyle
) : Function1<DrawScope, Unit> {

    override fun invoke(ds: DrawScope) {
        with(ds) {
            val canvas = drawContext.canvas
            val points = series.points

            // 1. Space reserved below the chart for the x axis line and its labels
            val spacingPx = (layout.labelTextSize.toPx() + layout.lineWidth.toPx()) * 1.5f
            val bottom = size.height - spacingPx

            // 2. Horizontal padding in pixels, [percent] of the width on each side
            val pad = (size.width - 0.0f) * percent / 100f

            // 3. Chart bounds
            val left = 0.0f + pad
            val right = size.width - pad

            val bounds = Rect(left, 0.0f, right, bottom)

            // 4. Line through the points reached by the animation; the point right after them
            // is reached only partly
            val linePath = Path()
            val previousLine = Ref.ObjectRef<Offset>()
            val lineProgress = animation.value
            points.forEachIndexed { index, point ->
                val segment = LineSegmentDrawer(bounds, series, point, index, linePath, previousLine)
                // This is floor(n * p) + 1 for n points and progress p; lower indices get full
                // segments, the equal one a partial one, and at p = 1 none matches.
                val shownCount = (points.size * lineProgress).toInt() + 1
                if (index == shownCount) {
                    val step = 1.0f / points.size
                    // The fraction is the fractional part of n * p: with 4 points and p = 0.6,
                    // index 3 gets (0.6 - 0.5) / 0.25 = 0.4 of the way from point 2.
                    segment((lineProgress - (index - 1) * step) / step)
                } else if (index < shownCount) {
                    segment(1.0f)
                }
            }
            axisStyle.paint.strokeWidth = axisStyle.width.toPx()
            canvas.drawPath(linePath, axisStyle.paint)

            // 5. Area path below the line, ending on the bottom of the chart.
            // Nothing is drawn with it here.
            val fillProgress = animation.value
            val fillPath = Path()
            fillPath.moveTo(bounds.left, bounds.bottom)
            val lastX = Ref.ObjectRef<Float>()
            val previousFill = Ref.ObjectRef<Offset>()
            points.forEachIndexed { index, point ->
                val segment = LineSegmentAnimator(bounds, series, point, index, fillPath, previousFill, lastX)
                val shownCount = (points.size * fillProgress).toInt() + 1
                if (index == shownCount) {
                    val step = 1.0f / points.size
                    segment((fillProgress - (index - 1) * step) / step)
                } else if (index < shownCount) {
                    segment(1.0f)
                }
            }
            val endX = lastX.element
            // lastX stays null if only index 0 ran, since index 0 never sets it; the path then
            // closes at the bottom left instead of dropping at the last x and running to the right
            // edge.
            if (endX != null) {
                fillPath.lineTo(endX, bounds.bottom)
                fillPath.lineTo(bounds.right, bounds.bottom)
            } else {
                fillPath.lineTo(bounds.left, bounds.bottom)
            }

            // 6. Dots on the points reached by the animation
            points.forEachIndexed { index, point ->
                val dotProgress = animation.value
                val shownCount = (points.size * dotProgress).toInt() + 1
                // Uses <=, so with 4 points and p = 0.6, dots 0 to 3 show while the line is only
                // 0.4 of the way to point 3.
                if (index <= shownCount) {
                    val center = PointPositions.position(bounds, series, point, index)
                    canvas.drawCircle(center, dotStyle.size.toPx() / 2.0f, dotStyle.paint)
                }
            }

            // 7. X axis line and its labels
            val lineWidthPx = layout.lineWidth.toPx()
            val axisY = lineWidthPx / 2.0f + bottom
            layout.linePaint.strokeWidth = lineWidthPx
            canvas.drawLine(Offset(0.0f, axisY), Offset(size.width, axisY), layout.linePaint)

            val labels = points.map { it.label }
            val labelPaint = layout.labelPaint
            labelPaint.textSize = layout.labelTextSize.toPx()
            labelPaint.textAlign = Paint.Align.CENTER
            val labelSpacing = (right - left) / (labels.size - 1)
            labels.forEachIndexed { index, label ->
                // Only every labelStep-th label is drawn
                if (index % layout.labelStep == 0) {
                    // labelStep must not be zero, since Int % 0 throws ArithmeticException; each
                    // text is centred on its x with its baseline at the full height.
                    canvas.nativeCanvas.drawText(label, index * labelSpacing + left, size.height, labelPaint)
                }
            }

            // 8. Y axis line left of the chart, with optional value labels
            val axisWidthPx = yAxis.lineWidth.toPx()
            val axisX = 0.0f - axisWidthPx / 2.0f
            yAxis.linePaint.strokeWidth = axisWidthPx
            canvas.drawLine(Offset(axisX, 0.0f), Offset(axisX, bottom), yAxis.linePaint)
            if (yAxis.showLabels) {
                val valuePaint = yAxis.labelPaint
                val textSize = yAxis.labelTextSize
                valuePaint.textSize = textSize.toPx()
                valuePaint.textAlign = Paint.Align.RIGHT
                val minSpacing = textSize.toPx() * yAxis.labelSpacing
                val axisHeight = bottom - 0.0f
                // Example: a 300px axis, 10px text and labelSpacing 3 give 10 steps, so 11 labels
                // from 0 to maxValue; fewer than 2 steps become 2.
                val steps = max((axisHeight / minSpacing).roundToInt(), 2)
                for (i in 0..steps) {
                    val value = (series.maxValue - 0.0f) / steps * i + 0.0f
                    val text = yAxis.formatter(value)
                    val x = 0.0f - yAxis.lineWidth.toPx() - textSize.toPx() / 2.0f
                    valuePaint.getTextBounds(text, 0, text.length, yAxis.textBounds)
                    // Adding half the measured text height centres the text on its tick, which
                    // lies axisHeight / steps * i above bottom.
                    val y = yAxis.textBounds.height() / 2.0f + (bottom - axisHeight / steps * i)
                    canvas.nativeCanvas.drawText(text, x, y, valuePaint)
                }
            }
        }
    }
}
