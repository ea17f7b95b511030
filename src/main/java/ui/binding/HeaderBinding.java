/*
 * Concrete binding for the three-text header. mapBindings finds the views by id, the private
 * constructor stores slots 1 to 3 as the texts, and one bind pass then clears dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding extends AbstractHeaderBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.first_text, 1);
        viewIdMap.put(R.id.second_text, 2);
        viewIdMap.put(R.id.third_text, 3);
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

    public long dirtyFlags = -1L;

    public HeaderBinding(View root) {
        // Four slots: slot 0 for the root layout and slots 1 to 3 from viewIdMap; a view absent
        // from the layout leaves its slot null.
        this(root, mapBindings(null, root, 4, null, viewIdMap));
    }

    private HeaderBinding(View root, Object[] bindings) {
        super(root,
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The root layout in slot 0 is cast but not kept in a field; its tag is cleared, and the
        // root then carries this binding through setRootTag.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        executePendingBindings();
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
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
