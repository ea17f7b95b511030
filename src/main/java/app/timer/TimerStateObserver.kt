/*
 * Turns one of three observed values into changes on the timer screen, with the branch fixed by
 * the type given at construction: 0 takes a Long count of seconds, 1 takes an Int set count, and
 * any other type takes a TimerState. Every branch writes straight into the activity's binding,
 * window and fields rather than returning anything. The state branch stores the new phase in
 * activity.workoutPhase, and the seconds branch reads that field to decide on sounds, vibration
 * and spoken announcements, so a phase change should arrive before the seconds that belong to it.
 * Each branch casts with as, so a value of the wrong type throws ClassCastException.
 */
package app.timer

import app.ui.helpers.WorkoutScreenUi
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Vibrator
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieDrawable
import com.melrelia.tabits.timer.R
import com.melrelia.tabits.timer.ui.workout.TimerActivity
import app.analytics.AnalyticsEvent
import app.ui.setViewVisible
import app.vibration.VibrationEffects
import app.workout.TimerState

/**
 * type never changes after construction, so one instance always handles the same kind of value;
 * register a separate observer for each value.
 */
class TimerStateObserver(private val activity: TimerActivity, private val type: Int): Observer<Any> {
    override fun onChanged(value: Any) {
        when(type) {
            0 -> {
                //timer
                val time = value as Long
                // A value of -1 is ignored entirely, leaving the previous text, size and sounds as
                // they were.
                if(time != -1L) {
                    // Under 60 the bare seconds are shown; otherwise minutes and zero-padded
                    // seconds, e.g. 125 gives min 2 and sec "5", shown as 2:05.
                    val timeText = if (time < 60) {
                        time.toString()
                    } else {
                        val min = time / 60
                        val sec = (time - min * 60).toString()
                        "$min:${if (sec.length == 2) sec else "0$sec"}"
                    }
                    activity.binding.timeTextView.text = timeText
                    // Three size steps: 0 to 9 small, 10 to 59 normal, 60 and up big; negative
                    // values other than -1 also get the small size.
                    val timeSize = when {
                        time < 10 -> {
                            activity.resources.getDimension(R.dimen.timer_text_size_small)
                        }
                        time in 10..59 -> {
                            activity.resources.getDimension(R.dimen.timer_text_size_normal)
                        }
                        else -> {
                            activity.resources.getDimension(R.dimen.timer_text_size_big)
                        }
                    }
                    // getDimension already returns pixels, so the size is applied as px to avoid
                    // scaling it a second time.
                    activity.binding.timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize)
                    when (activity.workoutPhase) {
                        TimerState.READY, TimerState.GO, TimerState.REST -> {
                            // Only in READY, GO or REST: seconds 3, 2 and 1 each play the
                            // countdown clip and 0 plays the beep; PAUSE, INIT and DONE stay
                            // silent.
                            if (time in 1..3) {
                                // A new player is created for every tick; MediaPlayer.create
                                // returns null when it fails, and the let then skips the sound.
                                val mp = MediaPlayer.create(activity, R.raw.countdown)
                                mp?.let {
                                    it.setVolume(activity.audioVolume, activity.audioVolume)
                                    it.setOnCompletionListener(CompletionListener())
                                    it.start()
                                }
                            } else if(time == 0L){
                                val mp = MediaPlayer.create(activity, R.raw.beep)
                                mp?.let {
                                    it.setVolume(activity.audioVolume, activity.audioVolume)
                                    it.setOnCompletionListener(CompletionListener())
                                    it.start()
                                }
                                // Vibration at zero also requires speakerReady and API 26 or
                                // later, the level from which vibrate accepts an effect object.
                                if(activity.speakerReady
                                    && Build.VERSION.SDK_INT >= 26) {
                                    val vibrator = activity
                                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                    vibrator.vibrate(VibrationEffects.defaultEffect())
                                }
                            }
                        }
                        else -> {}
                    }
                    // Speaks the go text on the tick whose value equals goTime while the phase is
                    // GO; with no workoutTimer loaded it is skipped.
                    if(activity.workoutTimer != null
                        && time == activity.workoutTimer!!.goTime
                        && activity.workoutPhase == TimerState.GO) {
                        val announcementText = activity.getString(R.string.go_announcement)
                        activity.speak(announcementText)
                    }
                    // Same check for the rest announcement, matching restTime during REST.
                    if(activity.workoutTimer != null
                        && time == activity.workoutTimer!!.restTime
                        && activity.workoutPhase == TimerState.REST) {
                        val announcementText = activity.getString(R.string.rest_announcement)
                        activity.speak(announcementText)
                    }
                }
            }
            1 -> {
                //total set
                val setCount = value as Int
                // Counts below 1 clear the text; otherwise the current count is bold before a
                // slash and the total, e.g. 2 of 5 sets shows a bold 2 followed by /5.
                val setCountText = if(setCount < 1) ""
                else {
                    val f = "<b>$setCount</b>/${activity.workoutTimer?.numberOfSets}"
                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24;
                    // older devices fall back to the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            f,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                    else Html.fromHtml(f)
                }
                activity.binding.setsTextView.text = setCountText
            }
            else -> {
                //state
                val state = value as TimerState
                // Set before the colour lookups below, which take no state argument, and read
                // later by the seconds branch.
                activity.workoutPhase = state
                activity.binding.containerLayout.setBackgroundResource(activity.getStateColorRes())
                val statusBarColor = activity.getStateColorRes()
                // Translucent status must be cleared and system bar backgrounds enabled for the
                // statusBarColor assignment to take effect.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
                // PAUSE gets its own label and every other state the timer label, each with a
                // right-to-left variant when the layout direction is RTL.
                val timerA11yLabelText = when(state) {
                    TimerState.PAUSE -> {
                        if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) activity.getString(R.string.state_a11y_label_pause_rtl)
                        else activity.getString(R.string.state_a11y_label_pause)
                    }
                    else -> {
                        if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) activity.getString(R.string.timer_a11y_label_rtl)
                        else activity.getString(R.string.timer_a11y_label)
                    }
                }
                activity.binding.initTextView.text = timerA11yLabelText
                // This when covers every TimerState without an else, so adding a state requires
                // adding its text here.
                val timerText = when(state) {
                    TimerState.INIT -> activity.getString(R.string.timer_a11y_label)
                    TimerState.READY -> activity.getString(R.string.get_ready)
                    TimerState.GO -> activity.getString(R.string.go)
                    TimerState.REST -> activity.getString(R.string.rest)
                    TimerState.PAUSE -> activity.getString(R.string.pause)
                    TimerState.DONE -> activity.getString(R.string.done)
                }
                activity.binding.stateTextView.text = timerText
                // INIT shows only the init label; READY, GO, REST and PAUSE show the time; the set
                // count appears only in GO, REST and PAUSE.
                setViewVisible(
                    activity.binding.initTextView,
                    state == TimerState.INIT
                )
                setViewVisible(
                    activity.binding.stateTextView,
                    state != TimerState.INIT
                )
                setViewVisible(
                    activity.binding.timeTextView, (state == TimerState.READY || state == TimerState.GO
                            || state == TimerState.REST || state == TimerState.PAUSE)
                )
                setViewVisible(
                    activity.binding.setsTextView, (state == TimerState.GO || state == TimerState.REST
                            || state == TimerState.PAUSE)
                )
                // The action text appears only when paused or done.
                setViewVisible(
                    activity.binding.actionTextView,
                    state == TimerState.PAUSE || state == TimerState.DONE
                )
                setViewVisible(
                    activity.binding.pauseAnimationView, (state == TimerState.PAUSE)
                )
                // Playing or cancelling follows the visibility just set, so the pause animation
                // runs only while it is shown.
                if(state == TimerState.PAUSE) {
                    activity.binding.pauseAnimationView.playAnimation()
                } else activity.binding.pauseAnimationView.cancelAnimation()
                // Infinite repeat is set before the done animation may start below, and the count
                // is set back to 1 once the start or cancel has been issued.
                activity.binding.doneAnimationView.repeatCount = LottieDrawable.INFINITE
                setViewVisible(
                    activity.binding.doneAnimationView, (state == TimerState.DONE)
                )
                if(state == TimerState.DONE) {
                    activity.binding.doneAnimationView.playAnimation()
                } else activity.binding.doneAnimationView.cancelAnimation()
                activity.binding.doneAnimationView.repeatCount = 1

                // On finishing, speaks the finish text and logs FINISH_WORKOUT with the workout's
                // parameter map, or with null when no workoutTimer is loaded.
                if(state == TimerState.DONE) {
                    val finishedAnnouncementText = activity.getString(R.string.finish_announcement)
                    activity.speak(finishedAnnouncementText)
                    val paramsMap = activity.workoutTimer?.let { WorkoutScreenUi.workoutToMap(it) }
                    activity.analyticsManager.logEvent(AnalyticsEvent.FINISH_WORKOUT, paramsMap)
                }
            }
        }
    }
}
