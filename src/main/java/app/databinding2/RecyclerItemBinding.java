/*
 * Concrete binding for a list item, built on BaseDataBinding and carrying no binding expressions.
 * The constructor fills five slots through the id table, clears the tag of the ConstraintLayout in
 * slot 0 and registers itself on the root view; a dirty flag of 1 then schedules one rebind, which
 * only resets it.
 */
package app.databinding2;

import com.melrelia.tabits.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class RecyclerItemBinding extends BaseDataBinding {
    /**
     * info_text fills slot 1, title_text slot 2, checkbox slot 3 and subtitle_text slot 4; slot 0
     * holds the ConstraintLayout.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewIds = ids;
        ids.put(R.id.info_text, 1);
        sViewIds.put(R.id.title_text, 2);
        sViewIds.put(R.id.checkbox, 3);
        sViewIds.put(R.id.subtitle_text, 4);
    }

    public long mDirtyFlags = -1L;


    public RecyclerItemBinding(View view) {
        super(null, view, 0);
        Object[] views = mapBindings(null, view, 5, null, sViewIds);
        RecyclerView list = (RecyclerView) views[3];
        ImageView icon = (ImageView) views[1];
        TextView title = (TextView) views[2];
        TextView subtitle = (TextView) views[4];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Raising the flag before requestRebind makes hasPendingBindings report true until
            // executeBindings resets it.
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
        // Returns true for every id, though no variable is stored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
