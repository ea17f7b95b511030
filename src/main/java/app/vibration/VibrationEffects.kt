package app.vibration

import android.os.VibrationEffect

/**
 * createOneShot needs API 26, so defaultEffect must not run on older devices.
 */
object VibrationEffects {
    /** One short buzz at the device's default strength (API 26+). */
    fun defaultEffect(): VibrationEffect = VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE)
}
