/*
 * Base data binding for a card layout with title, body, footer, caption and action text plus two
 * animations. Subclasses supply the views, and the constructor stores each one in a public final
 * field.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {

    /**
     * Third argument to the ViewDataBinding constructor, the local field count, so no observable
     * fields are tracked.
     */
    public static final int DEFAULT_ROOT_ID = 0;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    public final LottieAnimationView leftAnimation;

    public final TextView bodyText;

    public final LottieAnimationView rightAnimation;

    public final TextView footerText;

    public final TextView captionText;

    public final TextView actionText;

    /**
     * Stores the views as given, with no lookup or null check.
     */
    public AbstractCardBinding(View root, TextView titleText,
                               ConstraintLayout rootLayout, LottieAnimationView leftAnimation, TextView bodyText,
                               LottieAnimationView rightAnimation, TextView footerText, TextView captionText,
                               TextView actionText) {
        super(null, root, DEFAULT_ROOT_ID);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.leftAnimation = leftAnimation;
        this.bodyText = bodyText;
        this.rightAnimation = rightAnimation;
        this.footerText = footerText;
        this.captionText = captionText;
        this.actionText = actionText;
    }
}
