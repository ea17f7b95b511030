/*
 * Concrete binding for the tv_home layout, with no binding expressions. The public constructor
 * gathers five slots, the private one passes four of them to ShimmerBaseBinding, clears the tags
 * of the shimmer layout and the ConstraintLayout and registers itself on the root view; a dirty
 * flag of 1 then schedules one rebind that only resets it.
 */
package app.databinding2;

import com.melrelia.tabits.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ShimmerListBinding extends ShimmerBaseBinding {
    /**
     * description fills slot 2, title slot 3 and package_scan_results slot 4; slot 0 (the
     * ConstraintLayout) and slot 1 (the shimmer layout) have no entry here.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewIds = ids;
        ids.put(R.id.description, 2);
        sViewIds.put(R.id.title, 3);
        sViewIds.put(R.id.package_scan_results, 4);
    }

    public long mDirtyFlags = -1L;


    public ShimmerListBinding(View view) {
        this(view, mapBindings(null, view, 5, null, sViewIds));
    }

    // Views are collected once and handed on to the base constructor.
    private ShimmerListBinding(View view, Object[] views) {
        // titleText takes slot 2, the description view, and subtitleText takes slot 3, the title
        // view.
        super(view, (TextView) views[2], (TextView) views[3], (RecyclerView) views[4], (ShimmerFrameLayout) views[1]);
        this.shimmerLayout.setTag(null);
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
