/*
 * Draws the chart's labels when invoked as the Canvas draw lambda. It gets the original and
 * drawable areas from chartAreas. It then hands drawXAxisLabels the region from the canvas top
 * down to the top of the x-axis area, plus a callback that draws bar labels. If axisStyle enables
 * labels, it spreads value labels evenly from zero at the drawable bottom to axisConfig.maxValue
 * at the drawable top. The labels are right-aligned just left of the drawable area's right edge.
 */
package app.chart

import H0.d_2
import android.graphics.Paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.drawing.chartAreas
import app.drawing.drawXAxisLabels
import app.layout.ChartLayout
import app.style.AxisStyle
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Draw block for the chart's `Canvas`: draws the x-axis labels and, when enabled,
 * the value labels along the vertical axis.
 */
internal class AxisLabelDrawer(
    private val layout: ChartLayout,
    private val dataContext: d_2,
    private val axisConfig: BarAxisConfig,
    private val chartPaddingPx: Float,
    private val axisStyle: AxisStyle,
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val canvas = p1.drawContext.canvas
        val drawScope: DrawScope = p1
        val size = drawScope.size
        val (xAxisOriginalArea, xAxisDrawableArea) = chartAreas(
            drawScope,
            size,
            layout,
            dataContext
        )
        // The labels' region spans the x-axis area's width and runs from the canvas top to where
        // that area begins.
        val yBottom = xAxisOriginalArea.top
        val xStart = xAxisOriginalArea.left
        val xEnd = xAxisOriginalArea.right
        val xAxisBounds =
            Rect(
                xStart, 0f, xEnd,
                yBottom
            )
        // Bar-label drawing is passed as a lambda so drawXAxisLabels decides when it runs; the
        // lambda captures the original area and this same canvas.
        val batchedCanvasCallback = {
            drawScope.drawBarLabel(dataContext = dataContext, canvas = canvas, area = xAxisOriginalArea)
        }
        drawXAxisLabels(
            config = axisConfig,
            drawScope = p1,
            xAxisBounds,
            chartPaddingPx = chartPaddingPx,
            dataContext,
            batchedCanvasCallback
        )

        // ────────────────── Y axis label values ──────────────
        if (axisStyle.showLabels) {
            val paint = axisStyle.labelPaint
            val textSizePx = with(drawScope) { axisStyle.labelTextSize.toPx() }
            // These settings mutate the paint owned by axisStyle, so they persist for anything
            // else that shares that style.
            paint.textSize = textSizePx
            paint.textAlign = Paint.Align.RIGHT

            val axisLabelHeight = textSizePx * axisStyle.labelSpacingFactor
            val bottomY = xAxisDrawableArea.bottom
            val availableHeight = bottomY - xAxisDrawableArea.top
            // The count is of intervals, not labels. For example, a height of 300px with 30px text
            // and a spacing factor of 2 gives 5 intervals and 6 labels. The floor of 2 keeps at
            // least 3 labels.
            val axisLabelCount = max((availableHeight / axisLabelHeight).roundToInt(), 2)

            // Labels run from the bottom (0) to the top (max value), both ends included
            for (i in 0..axisLabelCount) {
                // With maxValue 100 and 5 intervals, i = 2 gives the value 40.
                val yValue =
                    (axisConfig.maxValue - 0f) / axisLabelCount.toFloat() * i + 0f
                val yLabel = axisStyle.labelFormatter(yValue)
                val xAxisWidth = with(drawScope) { axisStyle.lineThickness.toPx() }
                // Because the text is right-aligned, this is where the text ends: one line
                // thickness plus half the text size left of the drawable right edge.
                val xPosition =
                    xAxisDrawableArea.right - xAxisWidth - (with(drawScope) { axisStyle.labelTextSize.toPx() } / 2f)
                // When i is 0 this is the bottom edge; when i equals axisLabelCount it is the top
                // edge.
                val yPosition =
                    bottomY - availableHeight / axisLabelCount.toFloat() * i
                // The Rect held by axisStyle is reused and overwritten for every label.
                val textBounds = axisStyle.textBounds
                paint.getTextBounds(
                    yLabel,
                    0,
                    yLabel.length,
                    textBounds
                )
                val textHeight = textBounds.height().toFloat()
                // drawText places text by its baseline, so moving down by half the measured height
                // roughly centres the glyphs on yPosition.
                val yPositionAdjusted = (textHeight / 2f) + yPosition
                canvas.nativeCanvas.drawText(yLabel, xPosition, yPositionAdjusted, paint)
            }
        }
    }
}
