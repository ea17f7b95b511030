package com.melrelia.tabits.timer.ui.breathing

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import app.breathing.BreathingViewModelState
import app.breathing.state.BreathingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Counts one phase of the breathing cycle. When it ends, the next phase starts (warm-up, breathe
 * in, hold, breathe out, then breathing in again, skipping the warm-up), with a 50 ms vibration
 * when vibration is on.
 */
class PhaseTimer(
    private val context: Context,
    private val uiState: MutableStateFlow<BreathingViewModelState>,
    durationMillis: Long,
    private val vibrationEnabled: Boolean,
) : CountDownTimer(durationMillis, durationMillis) {

    /**
     * The interval equals the duration, so no tick falls mid-phase; only onFinish matters.
     */
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        // update may run the lambda again if another write lands first, so it must stay free of
        // side effects; the vibration runs outside it.
        uiState.update {
            // The when covers every state with no else, so adding a BreathingState fails to
            // compile here until it is mapped.
            val next = when (it.state) {
                BreathingState.INIT -> BreathingState.WARM_UP
                BreathingState.WARM_UP -> BreathingState.BREATHE_IN
                BreathingState.BREATHE_IN -> BreathingState.HOLD_IN
                BreathingState.HOLD_IN -> BreathingState.BREATHE_OUT
                // BREATHE_OUT leads back to BREATHE_IN, so INIT and WARM_UP occur only once per
                // run.
                BreathingState.BREATHE_OUT -> BreathingState.BREATHE_IN
            }
            it.copy(state = next)
        }
        if (vibrationEnabled) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect needs API 26; older devices get the deprecated call with the same 50
            // ms.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(50L)
            }
        }
    }
}
