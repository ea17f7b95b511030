/*
 * A three-argument function object that casts its arguments to a Path, a Size and a
 * LayoutDirection and closes the current contour of the Path's underlying Android path, returning
 * Unit.
 */
package app.resource

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class ResourceCloser(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Casts fail with ClassCastException if the arguments are not Path, Size and LayoutDirection.
        val resource = first as Path
        val id : Long = (second as Size).packedValue
        val bundle = third as LayoutDirection
        (resource as AndroidPath).internalPath.close()
        return Unit
    }
    companion object {
        /**
         * Shared instance, built with arity 3 to match invoke.
         */
        @JvmField
        val INSTANCE = ResourceCloser(3)
    }
}
