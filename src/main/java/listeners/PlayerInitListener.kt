package listeners

import app.logging.LogTrees
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.melrelia.tabits.presentation.library.detail.LibraryDetailActivity

/**
 * Hands the initialised player to the detail screen (which releases it on destroy); a failed
 * initialisation is logged and leaves the player area empty.
 */
class PlayerInitListener(private val activity: LibraryDetailActivity) : YouTubePlayer.OnInitializedListener {
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        // The screen can release only the player stored here; wasRestored is not checked, so a
        // restored player is kept the same way.
        activity.playerFragmentController = player
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult) {
        // Nothing is retried; the result gives the reason.
        LogTrees.warn("YouTube player not initialised: %s", result)
    }
}
