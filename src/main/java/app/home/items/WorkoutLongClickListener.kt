package app.home.items

import android.view.View

/** A long press on a workout card runs the item's second action (the delete dialog) and consumes the press. */
class WorkoutLongClickListener(private val item: WorkoutItem) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        item.onLongClickHandler()
        return true
    }
}
