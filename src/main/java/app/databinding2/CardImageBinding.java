/*
 * Concrete binding for the image card, with no binding expressions. The public constructor
 * collects the card, image and text into three slots through the id table, the private one passes
 * them to the base class, and a dirty flag of 1 schedules one rebind that only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public final class CardImageBinding extends CardImageBaseBinding {
    /**
     * image_view fills slot 1 and title_text slot 2; slot 0 holds the card.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewIds = ids;
        ids.put(R.id.image_view, 1);
        sViewIds.put(R.id.title_text, 2);
    }

    /**
     * This initializer runs just after the super call and is then overwritten with 1, so a new
     * binding reports a pending rebind.
     */
    public long mDirtyFlags = -1L;


    public CardImageBinding(View view) {
        this(view, mapBindings(null, view, 3, null, sViewIds));
    }

    // Views are collected once and handed on to the base constructor.
    private CardImageBinding(View view, Object[] views) {
        super(view, (MaterialCardView) views[0], (ImageView) views[1], (TextView) views[2]);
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
