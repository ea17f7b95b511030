/*
 * Base data binding for a row with title, subtitle and time text, an icon image and the root
 * layout, all stored once in public final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextImageBinding extends ViewDataBinding {

    /**
     * Given to ViewDataBinding as its local field count; zero means no observed fields.
     */
    public static final int DEFAULT_ROOT_ID = 0;

    public final TextView titleText;

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final TextView timeText;

    /**
     * Keeps the views as passed, without checks.
     */
    public AbstractTextImageBinding(View root, TextView titleText,
                                    ImageView iconImage, ConstraintLayout rootLayout, TextView subtitleText, TextView timeText) {
        super(null, root, DEFAULT_ROOT_ID);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
}
