// Stand-in for the YouTube Android Player API's YouTubePlayerFragment (the API is not served by any
// registry): a plain, empty view where the player would be. Initialising it reports that the
// YouTube service is missing, as the API does on a device without the YouTube app.
package com.google.android.youtube.player

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

@Suppress("DEPRECATION")
class YouTubePlayerFragment : Fragment(), YouTubePlayer.Provider {
    var developerKey: String? = null

    var initializedListener: YouTubePlayer.OnInitializedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setBackgroundColor(Color.BLACK) }

    /**
     * The key and listener are set first, not passed as arguments as in the API.
     */
    fun initialize() {
        require(!developerKey.isNullOrEmpty()) { "Developer key cannot be null or empty" }
        initializedListener?.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING)
    }
}
