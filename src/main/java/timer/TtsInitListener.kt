package timer

import android.speech.tts.TextToSpeech
import app.logging.LogTrees

/** Logs a text-to-speech engine that failed to start; the timer's announcements are then silent. */
class TtsInitListener : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        // Any status but SUCCESS is logged with its code; no retry follows.
        if (status != TextToSpeech.SUCCESS) LogTrees.error("TextToSpeech init failed: $status")
    }
}
