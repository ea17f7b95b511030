/*
 * Concrete binding for an image-and-text row. mapBindings fills a six-slot array from viewIdMap,
 * the private constructor casts the slots into the base fields, and the binding finishes with one
 * pass that leaves dirtyFlags at 0.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextItemBinding extends AbstractTextImageBinding {

    /**
     * Ids map to slots 1 to 5; slot 0 is the root ConstraintLayout, which the constructor also
     * passes as rootLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.icon_image, 1);
        viewIdMap.put(R.id.dot_divider, 2);
        viewIdMap.put(R.id.subtitle_text, 3);
        viewIdMap.put(R.id.detail_text, 4);
        viewIdMap.put(R.id.body_text, 5);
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

    public ImageTextItemBinding(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    private ImageTextItemBinding(View root, Object[] bindings) {
        // Each slot is cast to its field's type, so a view of another class in that slot throws
        // ClassCastException here.
        super(root,
                (TextView) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        executePendingBindings();
    }

    /**
     * Sets dirtyFlags to 1 so hasPendingBindings stays true until the rebind requested here runs
     * executeBindings.
     */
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
