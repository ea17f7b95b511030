/*
 * Binding for a card whose two views, a MaterialCardView and a TextView, are found by tag alone,
 * since no id table is passed. Its one binding step empties the text view when a rebind runs with
 * bit 2 or bit 4 set; the constructor and invalidateAll both set the flags to 4.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public final class MaterialCardBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public long mDirtyFlags;
    public final TextView text;

    public MaterialCardBinding(View view) {
        super(null, view, 0);
        Object[] views = mapBindings(null, view, 2, null, null);
        this.card = (MaterialCardView) views[0];
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.text = (TextView) views[1];
        this.text.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 6 covers bits 2 and 4: after invalidateAll the flags are 4, 4 & 6 = 4, and any text
        // is cleared; flags of 1 would give 0 and skip it.
        if ((dirtyFlags & 6) != 0) {
            TextView textView = this.text;
            CharSequence s = textView.getText();
            if (s != null && s.length() != 0) {
                if (s != null) {
                    textView.setText(null);
                }
            }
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding declares no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
