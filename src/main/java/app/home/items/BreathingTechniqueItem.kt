/*
 * Grid card for the breathing entry: it shows the localized breathing label with a fixed technique
 * name, routes clicks through a ClickHandler bound to this item, and swaps card colours on focus.
 */
package app.home.items

import android.annotation.SuppressLint
import android.view.View
import app.R
import app.breathing.state.BreathingTimer as BreathingPatterns
import app.databinding2.CardBaseBinding
import com.xwray.groupie.viewbinding.BindableItem
import app.task.UiCallback
import app.ui.actions.ClickHandler

class BreathingTechniqueItem(
    private val pattern: BreathingPatterns,
    private val columns: Int,
    val onClick: UiCallback
) : BindableItem<CardBaseBinding>() {

    override fun getLayout() = 2131558465

    /**
     * A share of the grid's spans: with 12 spans and 4 columns, 3, so four cards fill a row.
     */
    override fun getSpanSize(spanCount: Int) = spanCount / columns

    override fun initializeViewBinding(view: View) = CardBaseBinding.bind(view)

    /**
     * The lint suppression covers the literal title set on firstText below.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(binding: CardBaseBinding) {
        with(binding) {
            val context = binding.root.context
            val technique = context.getString(R.string.breathing)
            secondText.text = technique
            firstText.text = "4-7-8 Technique"
            card.setOnClickListener(ClickHandler(this@BreathingTechniqueItem, 6))
            // Gaining focus gives the card the primary background and losing it restores the
            // secondary one.
            card.onFocusChangeListener = CardFocusListener(0)
        }
    }
}
