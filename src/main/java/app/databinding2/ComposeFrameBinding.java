/*
 * Concrete binding for the compose_base layout, with no binding expressions. The public
 * constructor collects a LinearLayout and three child views into four slots, the private one
 * passes the children to ComposeBaseBinding, and a dirty flag of 1 schedules one rebind that only
 * resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;

public final class ComposeFrameBinding extends ComposeBaseBinding {
    /**
     * root_layout fills slot 1, reference slot 2 and data_table slot 3; slot 0 holds the
     * LinearLayout.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewIds = ids;
        ids.put(R.id.root_layout, 1);
        sViewIds.put(R.id.reference, 2);
        sViewIds.put(R.id.data_table, 3);
    }

    public long mDirtyFlags = -1L;


    public ComposeFrameBinding(View view) {
        this(view, mapBindings((DataBindingComponent) null, view, 4, null, sViewIds));
    }

    // Views are collected once and handed on to the base constructor.
    private ComposeFrameBinding(View view, Object[] views) {
        // Base parameters are filled from the slots in reverse: firstCompose from slot 3, frame
        // from slot 2 and secondCompose from slot 1.
        super(view, (ComposeView) views[3], (FrameLayout) views[2], (ComposeView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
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
