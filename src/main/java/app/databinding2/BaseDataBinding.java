/*
 * Abstract binding base that passes its component, root view and observed-field count straight to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    public BaseDataBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }
}
