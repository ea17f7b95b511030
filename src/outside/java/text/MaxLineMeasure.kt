/*
 * Returns the largest intrinsic width among the container's items: mode 0 uses the layout's
 * minimum intrinsic width, any other mode the maximum, and an empty list gives 0.
 */
package text

import app.trainingplan.ExerciseDaoHolder
import kotlin.jvm.internal.Lambda

class MaxLineMeasure(
    val container: ExerciseDaoHolder,
    val mode: Int
) : Lambda<Float>(0), () -> Float {
    override fun invoke(): Float {
        val items = container.items as java.util.ArrayList<MeasuredItem>
        val m = items.maxByOrNull { measure(it) } ?: return 0.0F
        return measure(m)
    }

    private fun measure(item: MeasuredItem): Float {
        return if (mode == 0) item.intrinsics.layoutIntrinsics.minIntrinsicWidth
        else item.intrinsics.maxIntrinsicWidth
    }
}
