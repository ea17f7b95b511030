/*
 * Collects UI state only while the activity is at least STARTED, cancelling on stop and restarting
 * on the next start.
 */
package app.breathing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity

class StartCollectingJob(private val activity: BreathingActivity) {

    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectUiStateJob(activity).collect()
        }
    }
}
