package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import app.input.PointPositions
import kotlin.jvm.internal.Ref

/**
 * Adds a segment to the path of the line.
 *
 * @property bounds [Rect] of the [LineChartData] to be drawn in.
 * @property series The actual [LineChartData] to be drawn.
 * @property point The [LabeledPoint] to be added.
 * @property index Current index of the [LabeledPoint] in [LineChartData.points].
 * @property path The actual path to be extended.
 * @property previous [Ref.ObjectRef] which references the previous [Offset] to draw from.
 */
class LineSegmentDrawer(
    val bounds: Rect,
    val series: LineChartData,
    val point: LabeledPoint,
    val index: Int,
    val path: Path,
    val previous: Ref.ObjectRef<Offset>
) : Function1<Float, Unit> {

    /**
     * Calculates Offset from the data, then adds it to the [path].
     *
     * @param progress The current progress.
     */
    override fun invoke(progress: Float) {
        val packed = PointPositions.position(
                bounds,
                series,
                point,
                index
            )

        // The first point starts a new subpath with moveTo, so no line is drawn into it.
        if (index == 0) {
            // If the element is the first element, the path starts there. Otherwise, we want
            // to connect it to the last one.
            path.moveTo(
                packed.x,
                packed.y
            )
        } else {
            // Interpolates linearly toward the point. Progress 0 repeats the previous point, and
            // values above 1 jump straight to the point.
            if (progress <= 1) {
                // For offset of the last element to connect it, we want to get its absolute offset.
                val prevAbsX: Float = previous.element!!.x
                val prevAbsY: Float = previous.element!!.y

                // Offset of the currently added element.
                val currentAbsX =
                    packed.x
                val currentAbsY =
                    packed.y

                // Position between the previous and the current element at [progress].
                val nextAbsX: Float =
                    prevAbsX + progress * (currentAbsX - prevAbsX)

                val nextAbsY: Float =
                    prevAbsY + progress * (currentAbsY - prevAbsY)

                path.lineTo(nextAbsX, nextAbsY)
            } else {
                path.lineTo(
                    packed.x,
                    packed.y
                )
            }
        }

        // Set the offset that we've just added to be the last one for the next element.
        previous.element =  packed
    }
}
