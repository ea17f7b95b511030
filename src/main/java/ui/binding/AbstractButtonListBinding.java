/*
 * Base data binding for a screen with a title, subtitle, loading animation, item list and five
 * buttons. A subclass finds each view and hands it to the constructor, which stores it in a public
 * final field so callers can use it directly.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonListBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as its local field count, so no observable fields are tracked.
     */
    public static final int DEFAULT_ROOT_ID = 0;

    public final ConstraintLayout rootLayout;

    public final Button primaryButton;

    public final RecyclerView itemList;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final Button quaternaryButton;

    public final Button quinaryButton;

    public final LottieAnimationView loadingAnimation;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Takes views that were already found; none are looked up or checked here, so a null argument
     * stays null in its field.
     */
    public AbstractButtonListBinding(View root, ConstraintLayout rootLayout,
                                     Button primaryButton, RecyclerView itemList, Button secondaryButton,
                                     Button tertiaryButton, Button quaternaryButton, Button quinaryButton,
                                     LottieAnimationView loadingAnimation, TextView titleText, TextView subtitleText) {
        super(null, root, DEFAULT_ROOT_ID);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.itemList = itemList;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
