/*
 * Concrete card binding built from views the caller has already found, rather than through
 * mapBindings. It has no variables or observed fields; its only state is dirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class CardBinding extends AbstractCardBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.dot_divider_1, 1);
        viewIdMap.put(R.id.subtitle_text, 2);
        viewIdMap.put(R.id.detail_text, 3);
        viewIdMap.put(R.id.caption_text, 4);
        viewIdMap.put(R.id.body_text, 5);
        viewIdMap.put(R.id.dot_divider_2, 6);
        viewIdMap.put(R.id.footer_text, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Starts at 0 because the constructor never marks it, so hasPendingBindings reports false
     * until invalidateAll runs.
     */
    public long dirtyFlags;

    public CardBinding(View root, TextView titleText, ConstraintLayout rootLayout,
                       LottieAnimationView leftAnimation, TextView bodyText, LottieAnimationView rightAnimation,
                       TextView footerText, TextView captionText, TextView actionText) {
        super(root, titleText, rootLayout, leftAnimation, bodyText, rightAnimation, footerText, captionText,
                actionText);
    }

    /**
     * Sets the pending flag, then requestRebind schedules executeBindings to run later, which
     * resets it to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and ignores the value.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
