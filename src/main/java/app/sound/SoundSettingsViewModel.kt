package app.sound

import androidx.lifecycle.ViewModel
import app.settings4.PreferenceStore
import app.settings4.SoundPlayer
import com.melrelia.tabits.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The audio settings page: the volume of the app's sounds, kept under AUDIO_VOLUME_KEY (0.7 when
 * none was saved, as the timer and the session read it).
 */
class SoundSettingsViewModel(
    val settingsStore: PreferenceStore,
    val soundPlayer: SoundPlayer,
) : ViewModel() {

    /**
     * Read once here; later changes go through setVolume, which keeps this flow and the stored
     * value in step.
     */
    private val mutableVolume = MutableStateFlow(settingsStore.sharedPreferences.getFloat(KEY, 0.7f))

    val volume: StateFlow<Float> = mutableVolume

    /** Keeps [value] (clamped to 0..1) as the volume. */
    fun setVolume(value: Float) {
        // For example, 1.4 is kept as 1.0 and -0.2 as 0.
        val clamped = value.coerceIn(0f, 1f)
        // Written before the flow changes, so a stored value is never behind the one shown.
        settingsStore.sharedPreferences.edit().putFloat(KEY, clamped).commit()
        mutableVolume.value = clamped
    }

    /** Plays the tap sound at the kept volume, so the user hears the level chosen. */
    fun playSample() {
        soundPlayer.play(R.raw.button_tap_sound_effect, mutableVolume.value)
    }

    private companion object {
        const val KEY = "AUDIO_VOLUME_KEY"
    }
}
