/*
 * Concrete binding for a layout with a ConstraintLayout and one TextView, with no binding
 * expressions. The public constructor gathers two slots, the private one passes the text view to
 * TextBaseBinding and clears the ConstraintLayout's tag, and a dirty flag of 1 schedules one
 * rebind that only resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class TextBinding extends TextBaseBinding {
    /**
     * title_text fills slot 1; slot 0 holds the ConstraintLayout.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewIds = ids;
        ids.put(R.id.title_text, 1);
    }

    /**
     * Runs after the super call and is replaced by 1 in the constructor, so a new binding reports
     * a pending rebind.
     */
    public long mDirtyFlags = -1L;


    public TextBinding(View view) {
        this(view, mapBindings(null, view, 2, null, sViewIds));
    }

    // Views are collected once and handed on to the base constructor.
    private TextBinding(View view, Object[] views) {
        super(view, (TextView) views[1]);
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
