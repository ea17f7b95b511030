package app.settings4

import android.content.Context
import android.media.MediaPlayer

class SoundPlayer(private val context: Context) {

    /**
     * Stays null until a sound is played.
     */
    private var mediaPlayer: MediaPlayer? = null

    /** Plays the raw sound [resId] at [volume] (0..1), stopping the one still playing. */
    fun play(resId: Int, volume: Float) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, resId)?.apply {
            setVolume(volume, volume)
            setOnCompletionListener {
                it.release()
                if (mediaPlayer === it) mediaPlayer = null
            }
            start()
        }
    }
}
