/*
 * Full-width heading row in the grid that binds its string to the layout's single text view.
 */
package app.home.items

import android.view.View
import app.databinding2.TextBaseBinding
import com.xwray.groupie.viewbinding.BindableItem

class TextItem(private val text: String) : BindableItem<TextBaseBinding>() {

    override fun getLayout() = 2131558468

    /**
     * The heading takes the whole row.
     */
    override fun getSpanSize(spanCount: Int) = spanCount

    override fun initializeViewBinding(view: View) = TextBaseBinding.bind(view)

    override fun bind(viewBinding: TextBaseBinding) {
        // Text is set on every bind, so a recycled view shows this item's string.
        viewBinding.text.text = text
    }
}
