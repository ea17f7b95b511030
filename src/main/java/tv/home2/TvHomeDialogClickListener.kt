/*
 * Handles the delete dialog's buttons by kind, not by the clicked button index. Kind 0 logs a
 * cancel event; any other value starts the deletion and logs a delete event.
 */
package tv.home2

import android.content.DialogInterface
import app.analytics.AnalyticsEvent
import app.ui.helpers.WorkoutScreenUi
import timer.WorkoutTimer
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TvHomeDialogClickListener : DialogInterface.OnClickListener {
    val activity: TvHomeActivity
    val workoutTimer: WorkoutTimer
    val kind: Int

    constructor(activity: TvHomeActivity, workoutTimer: WorkoutTimer, kind: Int) {
        this.activity = activity
        this.workoutTimer = workoutTimer
        this.kind = kind
    }

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val timer = workoutTimer
        val homeActivity = activity
        when (kind) {
            0 -> {
                homeActivity.analyticsManager.logEvent(
                    AnalyticsEvent.CANCEL_DELETE_WORKOUT,
                    WorkoutScreenUi.workoutToMap(timer)
                )
            }

            else -> {
                val viewModel = homeActivity.viewModelDelegate.value
                // The deletion runs in the view model's scope, so it can outlive the dialog.
                // launch returns without waiting, so the delete event is logged without waiting
                // for the deletion to finish.
                viewModel.viewModelScope.launch {
                    tvHomeWorkoutCoroutine(viewModel, timer)
                }
                homeActivity.analyticsManager
                    .logEvent(AnalyticsEvent.DELETE_WORKOUT, WorkoutScreenUi.workoutToMap(timer))
            }
        }
    }
}
