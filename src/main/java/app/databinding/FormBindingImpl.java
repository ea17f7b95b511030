package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Form binding with no bound variables, so its dirty state is only ever cleared and checked.
 */
public final class FormBindingImpl extends FormBindingBase {
    // view ids mapped to their binding indexes
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flags under the lock keeps the check consistent with executeBindings clearing them
            // from another thread.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        // Returning outside the lock is fine, since only a nonzero value reaches here.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets all pending changes so hasPendingBindings reports false until flags are set again.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The form has no variables to set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        FormBindingImpl.VIEW_ID_MAP.put(2131361881, 1);
        FormBindingImpl.VIEW_ID_MAP.put(2131362374, 2);
        FormBindingImpl.VIEW_ID_MAP.put(2131362172, 3);
        FormBindingImpl.VIEW_ID_MAP.put(2131362244, 4);
        FormBindingImpl.VIEW_ID_MAP.put(2131362287, 5);
        FormBindingImpl.VIEW_ID_MAP.put(2131362042, 6);
        FormBindingImpl.VIEW_ID_MAP.put(2131362248, 7);
        FormBindingImpl.VIEW_ID_MAP.put(2131362262, 8);
    }

    public FormBindingImpl(View view, TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout, TextInputLayout fourthLayout, Button actionButton, TextInputLayout fifthLayout) {
        super(view, firstLayout, secondLayout, thirdLayout, fourthLayout, actionButton, fifthLayout);
        // The root knows its binding, which the rebind after the root attaches looks up.
        setRootTag(view);
        invalidateAll();
    }
}
