/*
 * Focus listener that recolours a card: primary background while focused, secondary otherwise.
 */
package app.home.items

import android.view.View
import androidx.cardview.widget.CardView
import app.util.setPrimaryBackground
import app.util.setSecondaryBackground

class CardFocusListener(private val mode: Int) : View.OnFocusChangeListener {

    /**
     * Every mode takes the same path, so the value passed at construction does not change the
     * result; the view must be a non-null CardView or the cast throws.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(mode) {
            0 -> {
                if (hasFocus) {
                    (view as CardView).setPrimaryBackground()
                }
                else {
                    (view as CardView).setSecondaryBackground()
                }
            }

            1 -> {
                if (hasFocus) {
                    (view as CardView).setPrimaryBackground()
                }
                else {
                    (view as CardView).setSecondaryBackground()
                }
            }

            else -> {
                if (hasFocus) {
                    (view as CardView).setPrimaryBackground()
                }
                else {
                    (view as CardView).setSecondaryBackground()
                }
            }
        }
    }
}
