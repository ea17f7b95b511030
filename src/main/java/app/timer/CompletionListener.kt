package app.timer

import android.media.MediaPlayer

/** Releases each one-shot cue player once its sound has played. */
class CompletionListener : MediaPlayer.OnCompletionListener {
    /**
     * Each player is released once its sound ends, so it must not be played again.
     */
    override fun onCompletion(mp: MediaPlayer) = mp.release()
}
