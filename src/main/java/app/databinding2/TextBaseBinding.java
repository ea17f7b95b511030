/*
 * Abstract binding holding one TextView; bind wraps an inflated view in TextBinding, which finds
 * that view by id and passes it up.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public static final int VERSION;

    public final TextView text;

    static {
        VERSION = 0;
    }

    public TextBaseBinding(View view, TextView text) {
        super(null, view, 0);
        this.text = text;
    }

    public static TextBaseBinding bind(View view) {
        return new TextBinding(view);
    }
}
