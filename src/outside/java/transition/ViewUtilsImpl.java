/*
 * Overrides all four flag-guarded FallbackViewUtils operations with direct View calls. This
 * bypasses the static flags and the API 28 branch, so a NoSuchMethodError would reach the caller.
 * The alpha getter and setter use View's transition alpha.
 */
package transition;

import android.graphics.Matrix;
import android.view.View;

/**
 * View helpers that call the View methods directly, without any fallback.
 */
public final class ViewUtilsImpl extends FallbackViewUtils {

    @Override
    public float getViewAlpha(View v) {
        return v.getTransitionAlpha();
    }

    @Override
    public void setTransitionAlpha(View v, float alpha) {
        v.setTransitionAlpha(alpha);
    }

    @Override
    public void setViewFlagsCompat(View v, int visibility) {
        v.setTransitionVisibility(visibility);
    }

    @Override
    public void setLeftTopRightBottom(View v, int l, int t, int r, int b) {
        v.setLeftTopRightBottom(l, t, r, b);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix m) {
        view.transformMatrixToGlobal(m);
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix m) {
        view.transformMatrixToLocal(m);
    }
}
