package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draw block that fills a circle centered in the canvas.
 */
class CenteredCanvasDraw(private val strokeWidth: Float, private val color: Long) :
    (DrawScope) -> Unit {
    /**
     * The radius comes from strokeWidth, not from the canvas size, so a small canvas can clip the
     * circle; only the center follows the size.
     */
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height

        // Calculate center position
        val centerX = width / 2f
        val centerY = height / 2f
        val offset = Offset(centerX, centerY)

        // Circle radius: the Dp value in pixels, enlarged by 1 / 0.9
        val strokeWidthPx = with(drawScope) { Dp(strokeWidth).toPx() } / 0.9f

        // Color(ULong) reads color as a packed Compose color value, not as ARGB.
        drawScope.drawCircle(
            color = Color(color.toULong()),
            radius = strokeWidthPx,
            center = offset,
        )
    }
}
