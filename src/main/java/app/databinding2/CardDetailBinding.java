/*
 * Concrete binding for the detail card, with no binding expressions. Its id table tells
 * mapBindings which slot each child goes in, the constructor receives the views already sorted,
 * and the dirty flag only records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardDetailBinding extends CardDetailBaseBinding {
    /**
     * Maps a child view id to its slot in the array that mapBindings returns.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts at 0 and the constructor never sets it, so hasPendingBindings reports false until
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.comment_text, 1);
        sViewIds.put(2131362194, 2);
        sViewIds.put(2131362043, 3);
        sViewIds.put(2131362249, 4);
    }

    public CardDetailBinding(View view, MaterialCardView card, TextView titleText, TextView firstText, TextView secondText, TextView thirdText) {
        // The views are supplied by the caller; the card's layout tag is cleared and the binding
        // is kept on the root, so it can be looked up from the root view.
        super(view, card, titleText, firstText, secondText, thirdText);
        this.card.setTag(null);
        setRootTag(view);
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
            // The flag is raised before requestRebind so hasPendingBindings answers true until the
            // scheduled executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id, although nothing is stored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
