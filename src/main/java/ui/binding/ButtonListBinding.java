/*
 * Concrete binding for the button list layout. The public constructor lets mapBindings walk the
 * view tree once, and the private one casts the found views into the base fields and then runs one
 * bind pass. There are no variables or observed fields, so binding only moves dirtyFlags between 1
 * (pending) and 0 (done).
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ButtonListBinding extends AbstractButtonListBinding {

    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 holds the root layout, as the
     * private constructor reads it, so the ids start at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.lottie, 1);
        viewIdMap.put(R.id.subtitle_text, 2);
        viewIdMap.put(R.id.title_text, 3);
        viewIdMap.put(R.id.item_list, 4);
        viewIdMap.put(R.id.lottie_border, 5);
        viewIdMap.put(R.id.primary_button, 6);
        viewIdMap.put(R.id.primary_button_layout, 7);
        viewIdMap.put(R.id.quaternary_button_layout, 8);
        viewIdMap.put(R.id.quinary_button_layout, 9);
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

    /**
     * Holds -1 until the constructor body sets it; hasPendingBindings treats any nonzero value as
     * pending.
     */
    public long dirtyFlags = -1L;

    public ButtonListBinding(View root) {
        // Ten slots cover the root plus the nine mapped ids; an id missing from the layout leaves
        // its slot null.
        this(root, mapBindings(null, root, 10, null, viewIdMap));
    }

    private ButtonListBinding(View root, Object[] bindings) {
        super(root,
                (ConstraintLayout) bindings[0], (Button) bindings[6], (RecyclerView) bindings[4],
                (Button) bindings[8], (Button) bindings[7], (Button) bindings[9], (Button) bindings[5],
                (LottieAnimationView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty, then executePendingBindings runs at once, which calls
        // executeBindings and brings dirtyFlags back to 0.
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
