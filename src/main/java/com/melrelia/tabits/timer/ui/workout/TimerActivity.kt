/*
 * Runs the workout timer screen by observing the TimerViewModel's timerState, remainingTime and
 * currentSet LiveData and redrawing the views from them. The timerState observer stores each state
 * in workoutPhase. Back press, the main click, onPause and the rounds-left text all branch on that
 * field. showWorkoutTimer supplies the WorkoutTimer that feeds the analytics maps and the rounds
 * count. The TextToSpeech speaker is built in onCreate and released in onDestroy, so speak only
 * works between the two.
 */
package com.melrelia.tabits.timer.ui.workout

import analytics.AnalyticsLogger
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.melrelia.tabits.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTimerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.workout.TimerState
import timer.WorkoutTimer
import app.timer.TimerStateObserver
import app.timer.TimerViewModel
import app.timer.repeatOnStarted
import app.ui.helpers.WorkoutScreenUi
import base.BaseActivity
import timer.TtsInitListener

@AndroidEntryPoint
class TimerActivity : BaseActivity() {

  @Inject
  lateinit var analyticsManager: AnalyticsLogger

  val viewModel by viewModels<TimerViewModel>()
  var workoutTimer: WorkoutTimer? = null
  lateinit var binding: ActivityTimerBinding

  var workoutPhase = TimerState.INIT
  private lateinit var speaker: TextToSpeech
  var speakerReady = false
  private var defaultAlpha = 0.7F
  var audioVolume = 0.7F

  /**
   * Back press leaves the screen only in INIT, PAUSE or DONE and logs CLOSE_WORKOUT; in any other
   * phase it pauses through the view model, stays open and logs PAUSE_WORKOUT. Both events tag the
   * map with source "onBackPressed", or carry no data when no timer is loaded.
   */
  override fun onBackPressed() {
    if (workoutPhase == TimerState.INIT ||
      workoutPhase == TimerState.PAUSE ||
      workoutPhase == TimerState.DONE
    ) {
      val timer = workoutTimer
      if (timer != null) {
        val data = WorkoutScreenUi.workoutToMap(timer).toMutableMap()
        data["source"] = "onBackPressed"
        analyticsManager.logEvent(AnalyticsEvent.CLOSE_WORKOUT, data)
      } else {
        analyticsManager.logEvent(AnalyticsEvent.CLOSE_WORKOUT, null)
      }
      super.onBackPressed()
    } else {
      viewModel.pause()

      val timer = workoutTimer
      if (timer != null) {
        val data = WorkoutScreenUi.workoutToMap(timer).toMutableMap()
        data["source"] = "onBackPressed"
        analyticsManager.logEvent(AnalyticsEvent.PAUSE_WORKOUT, data)
      } else {
        analyticsManager.logEvent(AnalyticsEvent.PAUSE_WORKOUT, null)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The flag keeps the display awake for as long as this window is shown.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    binding = ActivityTimerBinding.inflate(layoutInflater).also { setContentView(it.root) }

    lifecycleScope.launch { repeatOnStarted(this@TimerActivity) }
    observeViewModel()
    setupMainClickListener()
    setupTts()
  }

  private fun observeViewModel() {
    // Each LiveData here gets both a TimerStateObserver and a lambda observer, all owned by this
    // activity, so they stop with its lifecycle.
    viewModel.timerState.observe(this@TimerActivity, TimerStateObserver(this, 2))
    viewModel.remainingTime.observe(this@TimerActivity, TimerStateObserver(this, 0))
    viewModel.currentSet.observe(this@TimerActivity, TimerStateObserver(this, 1))
    // workoutPhase is stored before any other step, so the visibility update and the later
    // currentSet and remainingTime handlers read the newest state.
    viewModel.timerState.observe(this@TimerActivity) {
      workoutPhase = it
      setVisibilities(it)

      if (it == TimerState.DONE) {
        val timer = workoutTimer
        if (timer != null) {
          analyticsManager.logEvent(
            AnalyticsEvent.COMPLETE_WORKOUT, WorkoutScreenUi.workoutToMap(timer)
          )
        } else {
          analyticsManager.logEvent(AnalyticsEvent.COMPLETE_WORKOUT, null)
        }
      }
    }

    viewModel.remainingTime.observe(this@TimerActivity) {
      binding.phaseTv.apply {
        // In the last three seconds the label blinks in the secondary color. If alpha is at least
        // 0.7 it fades to 0.3, otherwise to 1, over 750 ms per tick. For example, 3 fades 0.7 to
        // 0.3 and 2 fades 0.3 back to 1.
        if (it in 1..3) {
          val c = context.resources.getColor(R.color.colorSecondary, null)
          setTextColor(c)
          val anim = alpha
          if (anim >= defaultAlpha) {
            animate().alpha(.3F).duration = 750
          } else {
            animate().alpha(1F).duration = 750
          }
        } else {
          // Any other remaining time resets the label to the state color from getStateColorRes and
          // to the 0.7 alpha.
          val c = context.resources.getColor(getStateColorRes(), null)
          setTextColor(c)
          alpha = defaultAlpha
        }
      }
    }

    viewModel.currentSet.observe(this@TimerActivity) { set ->
      binding.remainingTimeTv.apply {
        when (workoutPhase) {
          TimerState.DONE -> text = getString(R.string._100_complete_s)

          TimerState.PAUSE -> text = getString(R.string.workout_is_paused)

          else -> {
            // Before the first round (set 0) the previous text stays.
            if (set == null || set < 1) return@observe

            // Rounds left is numberOfSets minus the current set: with 8 sets at set 3 the text
            // shows 5. Without a loaded timer the fallback gives set minus set, so 0.
            text = String.format(getString(R.string._s_rounds_left), "${(workoutTimer?.numberOfSets ?: set) - set}")
          }
        }
      }
    }
  }

  private fun setupTts() {
    // speaker is lateinit, so calling speak or onDestroy before this line would throw.
    speaker = TextToSpeech(this, TtsInitListener())
  }

  override fun onDestroy() {
    speaker.stop()
    speaker.shutdown()

    super.onDestroy()
  }

  /**
   * Only DONE hides the label and sound controls. The top buttons become INVISIBLE, so they keep
   * their layout space.
   */
  private fun setVisibilities(it: TimerState) {
    when (it) {
      TimerState.DONE -> {
        binding.mainTimerTv.text = getString(R.string.well_done)

        binding.mainTimerTv.setTextColor(getColor(R.color.goodish))
        binding.stateNameLabelTv.visibility = View.GONE
        binding.soundsToggle.visibility = View.GONE
        binding.soundsToggleBtmTv.visibility = View.GONE
        binding.topBtnsHolder.visibility = View.INVISIBLE
      }

      TimerState.PAUSE -> {
        binding.mainTimerTv.setTextColor(getColor(R.color.colorAccent))
        binding.stateNameLabelTv.visibility = View.VISIBLE
        binding.topBtnsHolder.visibility = View.VISIBLE
      }

      else -> {
        binding.remainingTimeTv.visibility = View.VISIBLE
        binding.mainTimerTv.setTextColor(getColor(R.color.colorPrimary))
        binding.stateNameLabelTv.visibility = View.VISIBLE
        binding.mainTimerTv.animate().alpha(1.0f)
        binding.topBtnsHolder.visibility = View.VISIBLE
      }
    }
  }

  private fun setupMainClickListener() {
    binding.phaseTv.setOnClickListener {
      if (workoutPhase == TimerState.DONE) {
        finish()
      }
      viewModel.toggle()
    }
  }

  override fun onPause() {
    // Only a running phase is paused; INIT and DONE are left as they are. PAUSE_WORKOUT is logged
    // on every onPause with source "onPause".
    if (workoutPhase != TimerState.INIT && workoutPhase != TimerState.DONE) {
      viewModel.pause()
    }

    val timer = workoutTimer
    if (timer != null) {
      val data = WorkoutScreenUi.workoutToMap(timer).toMutableMap()
      data["source"] = "onPause"
      analyticsManager.logEvent(AnalyticsEvent.PAUSE_WORKOUT, data)
    } else {
      analyticsManager.logEvent(AnalyticsEvent.PAUSE_WORKOUT, null)
    }

    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    // resume is called on every return to the foreground, including the first start.
    viewModel.resume()
  }

  /** The loaded workout and the settings it runs with: vibration on the last beep, the sounds' volume. */
  fun showWorkoutTimer(workoutTimer: WorkoutTimer?, isVibrationEnabled: Boolean, audioVolume: Float) {
    this.workoutTimer = workoutTimer
    speakerReady = isVibrationEnabled
    this.audioVolume = audioVolume
  }

  /**
   * Each message gets its own short toast, in list order; an empty list shows nothing.
   */
  fun showErrorMessages(errorMessages: List<String>) {
    errorMessages.forEach { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
  }

  // Color resource for the current timer state, picked by the state's ordinal
  fun getStateColorRes(): Int = when (workoutPhase.ordinal) {
    // Ordinals 0 to 5 are covered and any other ordinal throws, so adding a TimerState constant
    // needs a branch here.
    0 -> 2131100505
    1 -> 2131100507
    2 -> 2131100504
    3 -> 2131100508
    4 -> 2131100506
    5 -> 2131100503
    else -> throw NoWhenBranchMatchedException()
  }

  /**
   * QUEUE_FLUSH drops any speech still queued. The utterance ID is built from the text, so
   * repeated phrases share an ID.
   */
  fun speak(text: String) {
    speaker.speak(
      text, TextToSpeech.QUEUE_FLUSH, null, "speaker_$text"
    )
  }

  companion object {

    const val DEFAULT_STATE = 0
  }
}
