/*
 * Performs one of two actions on a workout, chosen by kind. Kind 0 logs a start-workout event and
 * opens the timer screen for that workout. Any other value opens a delete confirmation dialog
 * whose buttons are TvHomeDialogClickListener instances, with kind 0 for cancel and kind 1 for
 * delete.
 */
package tv.home2

import android.content.Intent
import app.analytics.AnalyticsEvent
import app.ui.helpers.WorkoutScreenUi
import timer.WorkoutTimer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrelia.tabits.R
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import com.melrelia.tabits.timer.ui.workout.TimerActivity

class TvHomeClickAction : () -> Unit {
    val activity: TvHomeActivity
    val workoutTimer: WorkoutTimer
    val kind: Int

    constructor(activity: TvHomeActivity, workoutTimer: WorkoutTimer, kind: Int) {
        this.activity = activity
        this.workoutTimer = workoutTimer
        this.kind = kind
    }

    override fun invoke() {
        val timer = workoutTimer
        val homeActivity = activity
        when (kind) {
            0 -> {
                homeActivity.analyticsManager.logEvent(
                    AnalyticsEvent.START_WORKOUT,
                    WorkoutScreenUi.workoutToMap(timer)
                )
                // The !! throws if the workout has no id. The id is put in the intent as an Int
                // extra, so it must be read back as an Int.
                val intValue: Int = (timer.id)!!.toInt()
                val intent = Intent(homeActivity, TimerActivity::class.java)
                intent.putExtra("workout_timer_id_key", intValue)
                homeActivity.startActivity(intent)
            }

            else -> {
                val builder = MaterialAlertDialogBuilder(homeActivity)
                // The title string is formatted with the workout's name.
                builder.setTitle(
                    homeActivity.getResources()
                        .getString(R.string.delete_message, timer.name)
                )
                builder.setMessage(homeActivity.getResources().getString(R.string.delete_message_title))
                // Cancel and delete differ only in the kind given to the listener; the listener
                // ignores the dialog's own which argument.
                builder.setNegativeButton(
                    homeActivity.getResources().getString(R.string.button_cancel),
                    TvHomeDialogClickListener(homeActivity, timer, 0)
                )
                builder.setPositiveButton(
                    homeActivity.getResources().getString(R.string.button_delete),
                    TvHomeDialogClickListener(homeActivity, timer, 1)
                )
                builder.create().show()
            }
        }
    }
}
