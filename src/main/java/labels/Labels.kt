@file:JvmName("Labels")

package labels

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/** The web page at [url], filling the screen; links open inside it. */
@Composable
fun Label(url: String?) {
    AndroidView(factory = { context ->
        WebView(context).apply {
            // A plain client keeps link taps inside this view.
            webViewClient = WebViewClient()
            // A null url leaves the view blank.
            if (url != null) loadUrl(url)
        }
    })
}
