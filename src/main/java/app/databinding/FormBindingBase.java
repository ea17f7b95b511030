/*
 * Data-binding base for a form screen that holds five text input layouts and one button as public
 * final fields. The static inflate builds the view tree, finds each view by id and passes them to
 * FormBindingImpl, whose constructor forwards them here in a fixed order.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBindingBase extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextInputLayout firstLayout;
    public final Button actionButton;
    public final TextInputLayout fifthLayout;
    public final TextInputLayout fourthLayout;
    public final TextInputLayout thirdLayout;
    public final TextInputLayout secondLayout;

    public FormBindingBase(View view, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, Button button, TextInputLayout textInputLayout5) {
        // No binding component and zero observed local fields are passed, so nothing is watched
        // for changes.
        super(null, view, 0);
        this.firstLayout = textInputLayout;
        this.secondLayout = textInputLayout2;
        this.thirdLayout = textInputLayout3;
        this.fourthLayout = textInputLayout4;
        this.actionButton = button;
        this.fifthLayout = textInputLayout5;
    }

    /** Inflates the TV create form (name, ready, go, rest, sets, save) and binds its views. */
    public static FormBindingBase inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so whoever shows the form must attach the
        // root itself.
        View root = inflater.inflate(com.melrelia.tabits.R.layout.activity_tv_create, null, false);
        // Arguments follow the constructor order, so firstLayout gets form_go, secondLayout
        // form_name, thirdLayout form_ready, fourthLayout form_rest, actionButton form_save and
        // fifthLayout form_sets.
        return new FormBindingImpl(root,
                root.findViewById(com.melrelia.tabits.R.id.form_go),
                root.findViewById(com.melrelia.tabits.R.id.form_name),
                root.findViewById(com.melrelia.tabits.R.id.form_ready),
                root.findViewById(com.melrelia.tabits.R.id.form_rest),
                root.findViewById(com.melrelia.tabits.R.id.form_save),
                root.findViewById(com.melrelia.tabits.R.id.form_sets));
    }
}
