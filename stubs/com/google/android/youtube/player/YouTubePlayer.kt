// Stand-in for the YouTube Android Player API's YouTubePlayer (the API is not served by any
// registry): the player a successful initialisation would hand over, and the listener types.
package com.google.android.youtube.player

interface YouTubePlayer {
    fun release(finishing: Boolean)

    interface Provider

    interface OnInitializedListener {
        fun onInitializationSuccess(provider: Provider, player: YouTubePlayer, wasRestored: Boolean)

        fun onInitializationFailure(provider: Provider, result: YouTubeInitializationResult)
    }
}
