package app.chart2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import app.input.PointPositions
import kotlin.jvm.internal.Ref

/**
 * Adds a segment to the area path below the line.
 *
 * @property bounds [Rect] of the [LineChartData] to be drawn in.
 * @property series The actual [LineChartData] to be drawn.
 * @property point The [LabeledPoint] to be added.
 * @property index Current index of the [LabeledPoint] in [LineChartData.points].
 * @property path The actual path to be extended.
 * @property previous [Ref.ObjectRef] which references the previous [Offset] to draw from.
 * @property lastX [Ref.ObjectRef] which receives the x of the last added segment end.
 */
class LineSegmentAnimator(
    val bounds: Rect,
    val series: LineChartData,
    val point: LabeledPoint,
    val index: Int,
    val path: Path,
    val previous: Ref.ObjectRef<Offset>,
    val lastX: Ref.ObjectRef<Float>,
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

        // The first point draws from the current path position to the left edge at the point's
        // height, then to the point. The area therefore begins flat at the left bound.
        if (index == 0) {
            // The first element is connected to the left edge. Otherwise, we want
            // to connect it to the last one.
            val firstOffset =
                packed.y
            path.lineTo(bounds.left, firstOffset)
            path.lineTo(
                packed.x,
                packed.y
            )
        } else {
            // A progress of 1 or less interpolates from the previous point. For example, progress
            // 0.5 from x 10 to x 30 ends at x 20.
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

                // Records where the path ends, so the caller can drop a vertical line from there
                // to the bottom.
                lastX.element = nextAbsX
            } else {
                val cur: Float = packed.x
                val curY: Float = packed.y

                path.lineTo(cur, curY)
                lastX.element = cur
            }
        }

        // Set the offset that we've just added to be the last one for the next element.
        previous.element = packed
    }
}
