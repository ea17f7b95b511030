/*
 * Runs workout state collection whenever the activity is at least started, cancelling it on stop
 * and starting it again on each start.
 */
package app.timer

import com.melrelia.tabits.timer.ui.workout.TimerActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatOnStarted(activity: TimerActivity) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) { collectWorkoutState(activity) }
