/*
 * Holds the three text views of one lap row, looked up once when the binding is made so that a
 * list adapter can reuse them without searching again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrelia.tabits.R;

/**
 * Binding of layout item_lap: one row of the laps list.
 */
public final class ItemLapsBinding implements ViewBinding {
    public final View root;
    public final TextView orderHint;
    public final TextView currentTime;
    public final TextView totalTime;

    /**
     * The views are not checked, so a row layout without one of these ids leaves that field null.
     */
    public ItemLapsBinding(View root) {
        this.root = root;
        this.orderHint = root.findViewById(R.id.orderHint);
        this.currentTime = root.findViewById(R.id.currentTime);
        this.totalTime = root.findViewById(R.id.totalTime);
    }

    public static ItemLapsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemLapsBinding(inflater.inflate(R.layout.item_lap, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
