package app.sound

import android.media.MediaPlayer
import app.settings4.PreferenceStore
import app.workouts.query.AccountDao
import com.melrelia.tabits.R
import com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity
import telemetry.Logger

class PlaySoundAction(
    private val holder: AccountDao
) {

    suspend operator fun invoke() {
        try {
            // A store that is not a PreferenceStore throws here, and the catch below only logs it.
            val preferences = holder.store as PreferenceStore

            // 0.7 is used when no volume has been saved.
            val volume = preferences.sharedPreferences.getFloat("AUDIO_VOLUME_KEY", 0.7f)
            playSound(volume)
        } catch (ex: Exception) {
            Logger.log.d(ex, "playSound error")
        }
    }

    // Releases the previous player, if any, before starting a new one.
    private fun playSound(volume: Float) {
        (holder.player as MediaPlayer?)?.apply {
            if (isPlaying)
                stop()
            release()
        }
        // The completion listener releases the player itself, so the reference is cleared here
        // before a new player is made.
        holder.player = null

        holder.player = MediaPlayer.create(
            holder.activity as WorkoutSessionActivity,
            R.raw.button_tap_sound_effect
        ).apply {
            setVolume(volume, volume)
            setOnCompletionListener {
                it.release()
            }
            start()
        }
    }

}
