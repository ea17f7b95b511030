package app.login

import android.content.Context
import app.compose.util.ComposeHelpers
import text.Uri
import text.UriString

/**
 * Handles URI actions by opening a custom tab.
 *
 * This class is responsible for taking a URI and using Compose helper functions
 * to open it in a custom tab. It can handle two different types of actions,
 * though both currently perform the same action of opening a custom tab.
 *
 * @param action An integer indicating the type of action to perform.
 *               - 0: Opens the URI in a custom tab.
 *               - Any other value: Also opens the URI in a custom tab (default behavior).
 * @param context The context used to open the custom tab.
 */
class UriActionHandler(
    private val action: Int,
    private val context: Context
) {
    /**
     * Handles the given URI by opening it in a custom tab.
     *
     * @param uri The URI to handle.
     */
    fun handleUri(uri: Uri) {
        // Both branches run the same code, so every action value opens a custom tab. The cast
        // throws ClassCastException if the Uri is not a UriString.
        when (action) {
            0 -> {
                val uriString = (uri as UriString).value
                ComposeHelpers.openCustomTab(context, uriString)
            }

            else -> {
                // As in the 0 branch, this cast throws ClassCastException for any Uri that is not
                // a UriString.
                val uriString = (uri as UriString).value
                ComposeHelpers.openCustomTab(context, uriString)
            }
        }
    }
}
