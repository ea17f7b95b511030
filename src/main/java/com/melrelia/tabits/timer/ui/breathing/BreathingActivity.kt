/*
 * Runs a guided breathing screen. StartCollectingJob is started with this activity, and each phase
 * is drawn through collectUiState. The activity owns one AnimatorSet, one PhaseTimer and one
 * MediaPlayer. The animation and timer are cancelled before replacements start, and the player
 * lives from onCreate to onDestroy. Pausing cancels the animation and timer and puts the shared UI
 * state back to INIT.
 */
package com.melrelia.tabits.timer.ui.breathing

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.breathing.BreathingViewModel
import app.breathing.StartCollectingJob
import app.breathing.state.BreathingState
import base.BaseActivity
import com.melrelia.tabits.R
import com.melrelia.tabits.databinding.ActivityBreathingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint(FragmentActivity::class)
class BreathingActivity : BaseActivity() {

    /**
     * This is null whenever no phase is being timed. collectUiState cancels and clears it before
     * handling any new state.
     */
    private var phaseTimer: PhaseTimer? = null
    val viewModel: BreathingViewModel by viewModels()
    lateinit var binding: ActivityBreathingBinding
    /**
     * MediaPlayer.create returns null on failure, so every use goes through ?. and a missing bell
     * is simply skipped.
     */
    private var mediaPlayer : MediaPlayer? = null

    /**
     * Holds only the current circle animation, so a new phase or INIT can cancel it before
     * starting another.
     */
    private var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display on for the whole session, since phases advance without any touch
        // input.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityBreathingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mediaPlayer = MediaPlayer.create(this, R.raw.bell)

        lifecycleScope.launch { StartCollectingJob(this@BreathingActivity).start() }

        binding.actionButton.setOnClickListener { viewModel.stopBreathing() }
    }

    override fun onPause() {
        super.onPause()

        // Stop any running animations to ensure they don't continue
        // while the app is in the background
        animatorSet?.cancel()
        phaseTimer?.cancel()
        // Once the UI state is drawn again, INIT shows the ready screen instead of a phase whose
        // timer was just cancelled.
        viewModel.uiState.update { it.copy(state = BreathingState.INIT) }
    }

    private fun animateScale(view: View, duration: Int, scale: Float) {

        // Cancelling first leaves the circle at its current scale. The new animators start from
        // there, because ofFloat with one value animates from the property's current value.
        animatorSet?.cancel()

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale)

        scaleX.duration = duration.toLong()
        scaleY.duration = duration.toLong()

        animatorSet = AnimatorSet()

        // Using play(scaleX).with(scaleY) runs both axes together over the same duration.
        val animatorSetBuilder = animatorSet!!.play(scaleX)
        animatorSetBuilder?.with(scaleY)

        animatorSet?.start()
    }

    /**
     * Shows one phase: its label and seconds, the circle's scale over the phase, the bell, and the
     * phase timer that moves on to the next phase when the phase's time is up. INIT stops the cycle.
     */
    fun collectUiState(state: BreathingState, timeInSeconds: Int, isVibrationEnabled: Boolean) {
        // Dropping the old timer first means a stale phase cannot fire after a new state arrives.
        phaseTimer?.cancel()
        phaseTimer = null
        binding.phaseText.setText(
            when (state) {
                BreathingState.INIT -> R.string.breathing_ready
                BreathingState.WARM_UP -> R.string.breathing_warm_up
                BreathingState.BREATHE_IN -> R.string.breathing_in
                BreathingState.HOLD_IN -> R.string.breathing_hold
                BreathingState.BREATHE_OUT -> R.string.breathing_out
            }
        )
        binding.timeText.text = if (state == BreathingState.INIT) "" else timeInSeconds.toString()
        binding.actionButton.setText(if (state == BreathingState.INIT) R.string.breathing_start else R.string.breathing_stop)
        if (state == BreathingState.INIT) {
            animatorSet?.cancel()
            binding.circle.scaleX = 1f
            binding.circle.scaleY = 1f
            return
        }
        // For example, a 4-second BREATHE_IN gives 4000 ms and grows the circle to 1.5× over that
        // time. HOLD_IN keeps it at 1.5×, while WARM_UP and BREATHE_OUT bring it back to 1×.
        val durationMillis = timeInSeconds * 1000
        val scale = if (state == BreathingState.BREATHE_IN || state == BreathingState.HOLD_IN) 1.5f else 1f
        animateScale(binding.circle, durationMillis, scale)
        mediaPlayer?.let {
            // Rewinding before start replays the bell from the beginning, even if the previous
            // ring is still playing.
            it.seekTo(0)
            it.start()
        }
        // A phase of zero or fewer seconds still sets the texts, animates and rings, but gets no
        // timer, so nothing here advances past it.
        if (timeInSeconds > 0) {
            phaseTimer = PhaseTimer(this, viewModel.uiState, durationMillis.toLong(), isVibrationEnabled).also { it.start() }
        }
    }

    override fun onDestroy() {
        // Releasing frees the native player, and nulling the field turns any later ?. use into a
        // no-op.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

}
