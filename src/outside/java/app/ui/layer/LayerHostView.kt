/*
 * Hosts ViewLayer children without taking part in layout: it measures as zero size, ignores layout
 * requests and reports no children except while drawing them. drawLayerChild lets a Compose canvas
 * draw one child through its native canvas.
 */
package app.ui.layer

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.ViewLayer

open class LayerHostView(context: Context) : ViewGroup(context) {
    var isDrawingChildren = false

    init {
        clipChildren = false
        setTag(R.id.isCrossfadeEnabled, true)
    }

    /**
     * Left empty, so this view never passes a layout request up to its parent.
     */
    final override fun requestLayout() {}

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    // Children are only reported while they are being drawn.
    override fun getChildCount(): Int =
        if (isDrawingChildren) super.getChildCount() else 0

    fun drawLayerChild(
        drawScope: androidx.compose.ui.graphics.Canvas,
        child: ViewLayer,
        childDrawingTime: Long
    ) {
        super.drawChild(drawScope.nativeCanvas, child, childDrawingTime)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // All children are drawn in a single pass, and only if some child's s is true. The flag
        // makes getChildCount report the real count during that pass, and the loop then breaks.
        // Every child must be a ViewLayer, or the cast throws.
        val li = super.getChildCount()
        for (i in 0 until li) {
            val child = getChildAt(i) as ViewLayer
            if (child.s) {
                isDrawingChildren = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    isDrawingChildren = false
                }
                break
            }
        }
    }
}
