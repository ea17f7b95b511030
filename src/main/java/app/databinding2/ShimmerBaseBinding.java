/*
 * Abstract binding over a screen with a title, a subtitle, a RecyclerView and a
 * ShimmerFrameLayout. inflate builds the tv_home layout with no parent and wraps it in
 * ShimmerListBinding, which finds these views and passes them to this constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView subtitleText;
    public static final int VERSION;

    public final TextView titleText;

    static {
        VERSION = 0;
    }

    /**
     * The views arrive already cast; this class only holds them.
     */
    public ShimmerBaseBinding(View view, TextView titleText, TextView subtitleText, RecyclerView listView, ShimmerFrameLayout shimmerLayout) {
        super(null, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerBaseBinding inflate(LayoutInflater inflater) {
        return new ShimmerListBinding(inflater.inflate(R.layout.tv_home, null, false));
    }
}
