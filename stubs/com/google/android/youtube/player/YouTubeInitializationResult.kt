// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (the API is not served
// by any registry): why a player could not be initialised.
package com.google.android.youtube.player

enum class YouTubeInitializationResult {
    /**
     * Only this result here. The API's enum has more, SUCCESS among them.
     */
    SERVICE_MISSING,
}
