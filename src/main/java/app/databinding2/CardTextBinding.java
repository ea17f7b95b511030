/*
 * Concrete binding for the text card, with no binding expressions. The public constructor gathers
 * the card and two text views into three slots, the private one hands them to CardBaseBinding, and
 * a dirty flag of 1 schedules one rebind whose only effect is to reset it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public final class CardTextBinding extends CardBaseBinding {
    /**
     * title_text fills slot 1 and comment_text slot 2; slot 0 holds the card.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewIds = ids;
        ids.put(R.id.title_text, 1);
        sViewIds.put(R.id.comment_text, 2);
    }

    public long mDirtyFlags = -1L;


    public CardTextBinding(View view) {
        this(view, mapBindings(null, view, 3, null, sViewIds));
    }

    // Views are collected once and handed on to the base constructor.
    private CardTextBinding(View view, Object[] views) {
        // Slots cross over here: slot 2 (comment_text) becomes firstText and slot 1 (title_text)
        // becomes secondText.
        super(view, (MaterialCardView) views[0], (TextView) views[2], (TextView) views[1]);
        this.card.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
