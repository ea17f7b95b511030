/*
 * Grid card showing an image resource with a title; clicks go through a ClickHandler bound to this
 * item and focus recolours the card.
 */
package app.home.items

import android.view.View
import app.databinding2.CardImageBaseBinding
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.actions.ClickHandler

class ImageTextItem(
    private val title: String,
    private val imageResId: Int,
    private val columns: Int,
    private val itemClickListener: () -> Unit
) : BindableItem<CardImageBaseBinding>() {

    /**
     * Runs the listener passed at construction; exposed so code holding the item can trigger it.
     */
    fun onClick() = itemClickListener()

    override fun getLayout() = 2131558467

    /**
     * A share of the grid's spans: with 12 spans and 4 columns, 3, so four cards fill a row.
     */
    override fun getSpanSize(spanCount: Int) = spanCount / columns

    override fun initializeViewBinding(view: View) = CardImageBaseBinding.bind(view)

    override fun bind(binding: CardImageBaseBinding) {
        with(binding) {
            // imageResId must name a drawable resource, as setImageResource loads it directly.
            binding.image.setImageResource(imageResId)
            binding.text.text = this@ImageTextItem.title
            card.setOnClickListener(ClickHandler(this@ImageTextItem, 7))
            card.onFocusChangeListener = CardFocusListener(1)
        }
    }
}
