package com.melrelia.tabits.workouts.ui.session

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.settings4.PreferenceStore
import app.sound.PlaySoundAction
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import sessionui.SessionContent
import sessionui.SessionViewModel

/** Runs today's session of the training plan (sessionui.SessionContent over SessionViewModel). */
@AndroidEntryPoint
class WorkoutSessionActivity : BaseActivity() {
    /** Set by the graph (ActivityInjector): the sound volume is read from it. */
    lateinit var preferenceStore: PreferenceStore

    val viewModel: SessionViewModel by viewModels()

    /** Plays the tap sound at the saved volume. */
    val soundPlayer = PlaySoundAction(this)

    /** The player of the last sound, released before the next one. */
    var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is invoked by hand, with the current composer and 0 as its change flags.
        setContent { SessionContent(this, 1).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        // Releasing frees the player's native resources; clearing the field keeps a released
        // player from being used again.
        player?.release()
        player = null
        super.onDestroy()
    }
}
