package app.sound

import android.media.MediaPlayer
import app.settings4.PreferenceStore
import com.melrelia.tabits.R
import com.melrelia.tabits.workouts.ui.session.WorkoutSessionActivity
import app.logging.LogTrees

class PlaySoundAction(
    private val holder: WorkoutSessionActivity
) {

    suspend operator fun invoke() {
        try {
            // An activity not yet injected throws here, and the catch below only logs it.
            val preferences: PreferenceStore = holder.preferenceStore

            // 0.7 is used when no volume has been saved.
            val volume = preferences.sharedPreferences.getFloat("AUDIO_VOLUME_KEY", 0.7f)
            playSound(volume)
        } catch (ex: Exception) {
            LogTrees.debug(ex, "playSound error")
        }
    }

    // Releases the previous player, if any, before starting a new one.
    private fun playSound(volume: Float) {
        holder.player?.apply {
            if (isPlaying)
                stop()
            release()
        }
        // The completion listener releases the player itself, so the reference is cleared here
        // before a new player is made.
        holder.player = null

        holder.player = MediaPlayer.create(
            holder,
            R.raw.button_tap_sound_effect
        ).apply {
            setVolume(volume, volume)
            setOnCompletionListener {
                it.release()
                if (holder.player === it)
                    holder.player = null
            }
            start()
        }
    }

}
