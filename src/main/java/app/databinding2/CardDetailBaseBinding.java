/*
 * Abstract binding for a detail card made of a MaterialCardView, a title and three lines of text.
 * Its static bind maps the views and builds CardDetailBinding, which keeps the dirty flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBaseBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView titleText;
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public CardDetailBaseBinding(View view, MaterialCardView card, TextView titleText, TextView firstText, TextView secondText, TextView thirdText) {
        super(null, view, 0);
        this.card = card;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /** Collects the card's views by their ids, in the slots of CardDetailBinding.sViewIds. */
    public static CardDetailBaseBinding bind(View view) {
        Object[] views = mapBindings(null, view, 5, null, CardDetailBinding.sViewIds);
        // Slots are handed on out of order: slot 1 becomes titleText, slot 3 firstText, slot 2
        // secondText and slot 4 thirdText; slot 0, which has no entry in the id table, is cast to
        // the card.
        return new CardDetailBinding(view, (MaterialCardView) views[0], (TextView) views[1], (TextView) views[3],
                (TextView) views[2], (TextView) views[4]);
    }
}
