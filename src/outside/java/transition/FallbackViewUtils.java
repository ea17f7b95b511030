/*
 * Four View operations, each guarded by its own static flag. While the flag is true the call goes
 * through a helper; the first NoSuchMethodError clears the flag, so later calls on any instance
 * skip the operation and return without effect. Other errors and exceptions pass through to the
 * caller.
 */
package transition;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import app.support2.AppUtils;

/**
 * View helpers that call the hidden View methods and stop trying one for good once
 * it turns out to be missing ({@link NoSuchMethodError}).
 */
public class FallbackViewUtils extends AppUtils {

    /**
     * Static, so one failure disables this operation for every instance of this class and of its
     * subclasses.
     */
    public static boolean matrixToGlobalAvailable = true;

    public static boolean matrixToLocalAvailable = true;

    public static boolean boundsAvailable = true;

    public static boolean visibilityAvailable = true;

    @Override
    public void setViewFlagsCompat(View view, int flags) {
        // On API level 28 the superclass method handles the call, and visibilityAvailable is
        // neither read nor changed.
        if (Build.VERSION.SDK_INT == 28) {
            super.setViewFlagsCompat(view, flags);
            return;
        }
        if (visibilityAvailable) {
            try {
                TransitionVisibilityHelper.setTransitionVisibility(view, flags);
            } catch (NoSuchMethodError e) {
                // From here on, the requested visibility is dropped on every later call that
                // reaches this method.
                visibilityAvailable = false;
            }
        }
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (boundsAvailable) {
            try {
                ViewBoundsHelper.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                boundsAvailable = false;
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (matrixToGlobalAvailable) {
            try {
                ViewMatrixHelper.transformMatrixToGlobal(view, matrix);
            } catch (NoSuchMethodError e) {
                matrixToGlobalAvailable = false;
            }
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (matrixToLocalAvailable) {
            try {
                ViewMatrixHelper.transformMatrixToLocal(view, matrix);
            } catch (NoSuchMethodError e) {
                matrixToLocalAvailable = false;
            }
        }
    }
}
