/*
 * Static wrapper for one View call; FallbackViewUtils catches the NoSuchMethodError it throws when
 * the method is absent.
 */
package transition;

import android.view.View;

/**
 * Calls {@code View.setLeftTopRightBottom} directly.
 */
public abstract class ViewBoundsHelper {
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
