/*
 * Concrete binding for the tv_promo layout, built by LayoutBaseBinding.inflate and carrying no
 * binding expressions. Its constructor collects six slots through the id table, clears the tag of
 * the ConstraintLayout in slot 0 and registers itself on the root view; a dirty flag of 1 then
 * schedules one rebind that only resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ImageCardBinding extends LayoutBaseBinding {
    /**
     * info_text fills slot 1, title_text slot 2, comment_edit_text slot 3, comment_edit slot 4 and
     * cancel_comment_edit slot 5; slot 0 holds the ConstraintLayout.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewIds = ids;
        ids.put(R.id.info_text, 1);
        sViewIds.put(R.id.title_text, 2);
        sViewIds.put(R.id.comment_edit_text, 3);
        sViewIds.put(R.id.comment_edit, 4);
        sViewIds.put(R.id.cancel_comment_edit, 5);
    }

    public long mDirtyFlags = -1L;


    public ImageCardBinding(View view) {
        super(null, view, 0);
        // The views are looked up after the super call, since the base class takes no view fields.
        Object[] views = mapBindings(null, view, 6, null, sViewIds);
        ImageView icon = (ImageView) views[1];
        ImageView cancelIcon = (ImageView) views[5];
        ImageView editIcon = (ImageView) views[4];
        TextView commentText = (TextView) views[3];
        TextView title = (TextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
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
