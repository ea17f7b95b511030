package app.settings4

import android.content.Context
import android.media.MediaPlayer

class SoundPlayer(private val context: Context) {

    /**
     * Stays null until a sound is played.
     */
    private var mediaPlayer: MediaPlayer? = null

}
