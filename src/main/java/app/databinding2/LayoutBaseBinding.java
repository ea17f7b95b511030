/*
 * Abstract binding base with no view fields; inflate builds the tv_promo layout without a parent
 * and wraps it in ImageCardBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public LayoutBaseBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public static LayoutBaseBinding inflate(LayoutInflater inflater) {
        return new ImageCardBinding(inflater.inflate(R.layout.tv_promo, null, false));
    }
}
