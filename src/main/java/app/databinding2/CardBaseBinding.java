/*
 * Abstract binding for a card with two lines of text: a MaterialCardView and two TextViews held in
 * public final fields. Its static bind delegates to CardTextBinding, which looks the views up
 * itself and passes them back to this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final TextView firstText;
    public final TextView secondText;
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public CardBaseBinding(View view, MaterialCardView card, TextView firstText, TextView secondText) {
        // A null component and zero observed fields mean this binding tracks no observable field.
        super(null, view, 0);
        this.card = card;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /** Binds a view inflated from the card layout (what the data-binding mapper would build). */
    public static CardBaseBinding bind(View view) {
        return new CardTextBinding(view);
    }
}
