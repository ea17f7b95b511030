package app.home.items

import android.view.View
import app.databinding2.CardImageBaseBinding
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.actions.ClickHandler

class ImageTextItem(
    private val title: String,
    private val imageResId: Int,
    private val spanCount: Int,
    private val itemClickListener: () -> Unit
) : BindableItem<CardImageBaseBinding>() {

    fun onClick() = itemClickListener()

    /**
     * Raw layout id; it has to inflate a view that CardImageBaseBinding can bind.
     */
    override fun getLayout() = 2131558467

    /**
     * Integer division, so position 3 with 4 columns gives span 0.
     */
    override fun getSpanSize(position: Int) = position / spanCount

    override fun initializeViewBinding(view: View) = CardImageBaseBinding.bind(view)

    override fun bind(binding: CardImageBaseBinding) {
        with(binding) {
            binding.image.setImageResource(imageResId)
            binding.text.text = this@ImageTextItem.title
            // Action code 7 identifies this card kind to ClickHandler.
            card.setOnClickListener(ClickHandler(this@ImageTextItem, 7))
            card.onFocusChangeListener = CardFocusListener(1)
        }
    }
}
