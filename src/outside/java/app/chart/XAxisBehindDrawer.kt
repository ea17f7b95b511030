/*
 * Draws the axis lines and x-axis labels behind the chart content. It gets the original and
 * drawable areas from chartAreas, then strokes two lines. The vertical line is inset by half its
 * thickness from the drawable area's right edge, and the horizontal line runs along the top of the
 * x-axis area. Finally it calls drawXAxisLabels with a callback that draws a line through the
 * supplied renderer. Both paints belong to shared style objects and have their stroke width reset
 * on every call.
 */
package app.chart

import H0.d_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.drawing.chartAreas
import app.drawing.drawXAxisLabels
import app.layout.ChartLayout
import app.parser.ParserAdapter
import app.style.AxisStyle

/**
 * Draw block for the chart's `drawBehind` modifier: draws the vertical axis line
 * at the right edge of the drawable area, the x-axis line and the x-axis labels.
 */
internal class XAxisBehindDrawer(
    private val layout: ChartLayout,
    private val dataContext: d_2,
    private val axisStyle: AxisStyle,
    private val axisConfig: BarAxisConfig,
    private val chartPaddingPx: Float,
    private val quarterCircleYBatchedRenderer: ParserAdapter,
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val canvas = p1.drawContext.canvas
        val drawScope = p1
        val size = p1.size
        val (xAxisOriginalArea, xAxisDrawableArea) = chartAreas(
            drawScope,
            size,
            layout,
            dataContext
        )
        val xAxisBounds = Rect(xAxisOriginalArea.left, 0f, xAxisOriginalArea.right, xAxisOriginalArea.top)
        val axisLineThicknessPx = with(drawScope) { axisStyle.lineThickness.toPx() }
        // Insetting by half the stroke keeps the line inside the drawable area; with a 2px
        // thickness, the centre sits 1px left of the edge.
        canvas.drawLine(
            Offset(
                xAxisDrawableArea.right - (axisLineThicknessPx / 2f),
                xAxisDrawableArea.top,
            ),
            Offset(
                xAxisDrawableArea.right - (axisLineThicknessPx / 2f),
                xAxisDrawableArea.bottom,
            ),
            axisStyle.linePaint.apply {
                strokeWidth = axisLineThicknessPx
            })
        val xAxisLineThicknessPx =
            with(drawScope) { layout.xAxisThickness.toPx() }
        // Shifting down by half the thickness makes the stroke's upper edge meet the top of the
        // x-axis area instead of straddling it.
        canvas.drawLine(
            Offset(
                xAxisOriginalArea.left,
                xAxisOriginalArea.top + (xAxisLineThicknessPx / 2f)
            ),
            Offset(
                xAxisOriginalArea.right,
                xAxisOriginalArea.top + (xAxisLineThicknessPx / 2f)
            ),
            layout.xAxisPaint.apply {
                strokeWidth = xAxisLineThicknessPx
            })
        // This is handed to drawXAxisLabels as extendedLabelDrawer; drawLineAt gets the renderer
        // and this canvas.
        val drawLine = { drawScope.drawLineAt(chartLineRenderer = quarterCircleYBatchedRenderer, canvas = canvas) }
        drawXAxisLabels(
            config = axisConfig,
            drawScope = p1,
            xAxisBounds,
            chartPaddingPx = chartPaddingPx,
            dataContext,
            extendedLabelDrawer = drawLine
        )
    }
}
