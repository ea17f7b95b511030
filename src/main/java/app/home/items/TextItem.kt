package app.home.items

import android.view.View
import app.databinding2.TextBaseBinding
import com.xwray.groupie.viewbinding.BindableItem

class TextItem(private val text: String) : BindableItem<TextBaseBinding>() {

    /**
     * Raw layout id matching TextBaseBinding.
     */
    override fun getLayout() = 2131558468

    /**
     * The span equals the position itself, so later items claim wider spans.
     */
    override fun getSpanSize(position: Int) = position

    override fun initializeViewBinding(view: View) = TextBaseBinding.bind(view)

    override fun bind(viewBinding: TextBaseBinding) {
        viewBinding.text.text = text
    }
}
