/*
 * Base data binding that exposes three text views, stored once by the constructor as public final
 * fields.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderBinding extends ViewDataBinding {

    /**
     * Sent as ViewDataBinding's local field count, so nothing observable is tracked.
     */
    public static final int DEFAULT_ROOT_ID = 0;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public AbstractHeaderBinding(View root, TextView firstText, TextView secondText,
                                 TextView thirdText) {
        super(null, root, DEFAULT_ROOT_ID);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
