package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding holding five text input layouts and one button from a single form layout.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextInputLayout firstLayout;
    public final Button actionButton;
    public final TextInputLayout fifthLayout;
    public final TextInputLayout fourthLayout;
    public final TextInputLayout thirdLayout;
    public final TextInputLayout secondLayout;

    /**
     * Arguments arrive as first to fourth layout, the button, then the fifth layout; that order
     * differs from the field order.
     */
    public FormBindingBase(View view, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, Button button, TextInputLayout textInputLayout5) {
        // Passes no binding component and a dirty-flag count of 0, so the base has nothing to
        // track.
        super(null, view, 0);
        this.firstLayout = textInputLayout;
        this.secondLayout = textInputLayout2;
        this.thirdLayout = textInputLayout3;
        this.fourthLayout = textInputLayout4;
        this.actionButton = button;
        this.fifthLayout = textInputLayout5;
    }
}
