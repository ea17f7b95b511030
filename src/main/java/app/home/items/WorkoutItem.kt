/*
 * Grid card summarising a workout timer: name, set count and total duration split into minutes and
 * seconds, with click, long-click and focus handlers attached on each bind.
 */
package app.home.items

import android.view.View
import app.R
import app.databinding2.CardDetailBaseBinding
import com.xwray.groupie.viewbinding.BindableItem
import timer.WorkoutTimer
import tv.home2.TvHomeClickAction
import app.ui.actions.ClickHandler

class WorkoutItem(
    val workoutTimer: WorkoutTimer,
    private val columns: Int,
    val onClick: TvHomeClickAction,
    val onLongClickHandler: TvHomeClickAction
) : BindableItem<CardDetailBaseBinding>() {

    override fun getLayout() = 2131558469

    /**
     * A share of the grid's spans: with 12 spans and 4 columns, 3, so four cards fill a row.
     */
    override fun getSpanSize(spanCount: Int) = spanCount / columns

    override fun initializeViewBinding(view: View) = CardDetailBaseBinding.bind(view)

    override fun bind(binding: CardDetailBaseBinding) {
        with(binding) {
            val context = binding.root.context
            with(workoutTimer) {
                titleText.text = name
                binding.secondText.text = context.getString(R.string.sets, numberOfSets)
                // Total is ready time plus each set's go and rest time; with readyTime 10, 3 sets,
                // goTime 40 and restTime 20, total is 10 + 3 × 60 = 190.
                val total = readyTime + numberOfSets * (goTime + restTime)
                // Here 190 / 60 gives 3 and 190 % 60 gives 10 on the next line; seconds are not
                // zero-padded, so 5 shows as 5.
                binding.firstText.text = (total / 60).toString()
                binding.thirdText.text = (total % 60).toString()
                card.setOnClickListener(ClickHandler(this@WorkoutItem, 8))
                card.setOnLongClickListener(
                    WorkoutLongClickListener(this@WorkoutItem)
                )
                card.onFocusChangeListener = CardFocusListener(2)
            }
        }
    }
}
