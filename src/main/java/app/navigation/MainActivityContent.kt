/*
 * Builds the activity's Compose UI in one of two modes. The themed mode wraps a content-mode
 * instance in AppTheme(false). Content mode reads a one-shot deeplink extra from the activity
 * intent, logs it to analytics and routes it by its text. It then hands remembered action objects
 * and the sheet state to MainScreen.
 */
package app.navigation

import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsParam
import app.ui.actions.ScreenActionHandler
import app.logging.LogTrees
import app.theme.AppTheme
import com.melrelia.tabits.presentation.home.MainActivity

// MainActivity's Compose content: either the screen itself or the screen wrapped in the app theme.
class MainActivityContent(
    private val mode: Int,
    private val activity: MainActivity
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        // Any mode other than MODE_CONTENT takes the themed branch. That branch recurses only one
        // level, because it always passes MODE_CONTENT.
        if (mode == MODE_CONTENT) {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            // The deeplink is consumed once, so it is removed from the intent after reading it
            val deeplinkUri = activity.intent?.getStringExtra("deeplink_extra")
            activity.intent?.removeExtra("deeplink_extra")
            // The extra has already been removed, so later recompositions read null and skip this
            // block. Each deeplink is therefore logged and routed once, unless a new intent
            // carries the extra again.
            deeplinkUri?.let {
                val openTracker = remember(scope, sheetState) { SheetAction(1, sheetState, scope) }
                activity.analyticsManager.logEventParams(
                    AnalyticsEvent.DEEPLINK_OPEN,
                    AnalyticsParam.DEEPLINK_VALUE.withValue(deeplinkUri)
                )
                val deepLinkHandler = activity.eventBus
                // The home check runs first, so a link containing both "home" and
                // "engagement/review" takes the home branch. Among home links, only the exact
                // tracker string invokes the SheetAction, and every other home link is only
                // logged.
                if (deeplinkUri.contains("home")) {
                    if (deeplinkUri == "sampledev://tabata/v1/home/tracker") {
                        openTracker()
                    } else {
                        LogTrees.debug("Unknown deeplink $deeplinkUri")
                    }
                } else if (deeplinkUri.contains("engagement/review")) {
                    activity.bottomSheetInsets.requestReview(activity)
                } else {
                    // Links with neither marker are parsed and passed to the event bus. Any
                    // exception from parsing or handling is caught and logged together with the
                    // raw string.
                    try {
                        val targetUri = Uri.parse(deeplinkUri)
                        deepLinkHandler.handle(targetUri)
                    } catch (ex: Exception) {
                        LogTrees.error("Error parsing deeplink: $deeplinkUri")
                    }
                }
            }
            val analytics = activity.analyticsManager
            // The two MainActivityAction objects differ only in their second argument. All three
            // callbacks are remembered per activity, so MainScreen gets the same objects across
            // recompositions.
            val primaryAction = remember(activity) { MainActivityAction(activity, 0) }
            val secondaryAction = remember(activity) { MainActivityAction(activity, 1) }
            val activityCallback = remember(activity) { ScreenActionHandler(activity, 16) }
            MainScreen(analytics, sheetState, primaryAction, secondaryAction, activityCallback)
        } else {
            AppTheme(false) {
                MainActivityContent(MODE_CONTENT, activity).Content()
            }
        }
    }

    companion object {
        // Shows the screen content directly.
        val MODE_CONTENT = 0
        // Wraps the screen content in the app theme.
        val MODE_THEMED = 1
    }
}
