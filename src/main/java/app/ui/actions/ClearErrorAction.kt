/*
 * Clears the validation error on one input layout of the TV create screen, chosen by kind.
 */
package app.ui.actions

import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity

internal class ClearErrorAction(private val activity: TvCreateActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, 1 or 2 clears the fifth layout.
        when (kind) {
            0 -> activity.binding.thirdLayout.error = null
            1 -> activity.binding.firstLayout.error = null
            2 -> activity.binding.fourthLayout.error = null
            else -> activity.binding.fifthLayout.error = null
        }
    }
}
