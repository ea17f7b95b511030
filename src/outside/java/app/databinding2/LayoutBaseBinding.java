package app.databinding2;

import android.view.View;

import app.binding.BindingBase;

/**
 * Base that passes the component, root view and field count straight through.
 */
public abstract class LayoutBaseBinding extends BindingBase {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public LayoutBaseBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }
}
