/*
 * Compose entry for the TV about screen: the button wraps the content in AppTheme, and the content
 * builds the same three entries as LoadAboutItemsContinuation and hands them to LibraryList with a
 * ScreenActionHandler for the activity.
 */
package tv.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.input.LibraryList
import app.theme.AppTheme
import app.ui.actions.ScreenActionHandler
import com.melrelia.tabits.R
import com.melrelia.tabits.presentation.settings.tv.TvAboutActivity

@Composable
fun TvAboutButton(activity: TvAboutActivity) {
    AppTheme(false) {
        TvAboutContent(activity)
    }
}

@Composable
fun TvAboutContent(activity: TvAboutActivity) {
    // The list is rebuilt on every recomposition from the activity's resources.
    val aboutList = listOf(
        TvAboutItem(
            id = "privacy",
            title = activity.resources.getString(R.string.privacy_policy)
        ),
        TvAboutItem(
            id = "terms",
            title = activity.resources.getString(R.string.terms_and_conditions)
        ),
        TvAboutItem(
            id = "email_me",
            title = activity.resources.getString(R.string.email_me)
        ),
    )
    // Keyed on the activity, so recompositions reuse one handler and a new activity gets a new
    // one.
    val screenActionHandler = remember(activity) {
        ScreenActionHandler(activity, 4)
    }

    LibraryList(
        list = aboutList,
        scope = screenActionHandler
    )
}
