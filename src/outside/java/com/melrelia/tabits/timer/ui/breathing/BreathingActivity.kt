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
import breathing.BreathingStatus
import com.melrelia.tabits.R
import com.melrelia.tabits.databinding.ActivityBreathingBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint(FragmentActivity::class)
class BreathingActivity : Hilt_BreathingActivity() {

    private var phaseTimer: PhaseTimer? = null
    private val viewModel: BreathingViewModel by viewModels()
    private lateinit var binding: ActivityBreathingBinding
    private var mediaPlayer : MediaPlayer? = null

    private var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen on for the whole session so the display does not sleep mid-exercise.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityBreathingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Released in onDestroy; create returns null if the sound cannot be loaded, which the
        // nullable field allows.
        mediaPlayer = MediaPlayer.create(this, R.raw.bell)

        lifecycleScope.launch { viewModel.uiState.collectIn(lifecycleScope) }

        binding.actionButton.setOnClickListener { viewModel.stopBreathing() }
    }

    override fun onPause() {
        super.onPause()

        // Stop any running animations to ensure they don't continue
        // while the app is in the background
        animatorSet?.cancel()
        phaseTimer?.cancel()
        // Resets the state to INIT so returning to the activity starts from the beginning instead
        // of resuming a cancelled phase.
        viewModel.uiState.update { it.copy(state = BreathingStatus.INIT) }
    }

    private fun animateScale(view: View, duration: Int, scale: Float) {

        // Only one scale animation runs at a time; a new phase cancels the previous one before it
        // replaces animatorSet.
        animatorSet?.cancel()

        // Animates from the view's current scale to the target, so consecutive phases chain
        // smoothly.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale)

        scaleX.duration = duration.toLong()
        scaleY.duration = duration.toLong()

        animatorSet = AnimatorSet()

        // play() and with() make X and Y run together with the same duration, scaling the view
        // uniformly.
        val animatorSetBuilder = animatorSet!!.play(scaleX)
        animatorSetBuilder?.with(scaleY)

        animatorSet?.start()
    }

    override fun onDestroy() {
        // Released before super.onDestroy and set to null so the player is not used after release.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

}
