/*
 * Abstract binding for an image card made of a MaterialCardView, an ImageView and a TextView. bind
 * wraps an inflated view in CardImageBinding, which finds these views by id and passes them to
 * this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardImageBaseBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView text;
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public CardImageBaseBinding(View view, MaterialCardView card, ImageView image, TextView text) {
        super(null, view, 0);
        this.card = card;
        this.image = image;
        this.text = text;
    }

    public static CardImageBaseBinding bind(View view) {
        return new CardImageBinding(view);
    }
}
