package settings

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.settings.SettingsComposable
import app.theme.AppTheme
import com.melrelia.tabits.presentation.settings.SettingsActivity

/**
 * The settings activity's content: the settings graph (SettingsComposable kind 1) in the app's
 * theme. A "settings_section_extra" in the intent names the route to open; it is removed once read,
 * so a recomposition or a reused intent does not open it again.
 */
@Composable
fun SettingsRoute() {
    // The cast throws unless this is hosted in a SettingsActivity.
    val activity = LocalActivity.current as SettingsActivity
    val navController = rememberNavController()
    AppTheme(false) {
        val host = remember(activity, navController) { SettingsComposable(activity, navController, 1) }
        host.invoke(currentComposer, 0)
    }
    // Read after the graph is composed, so the controller has its graph before the effect
    // navigates.
    val sectionId = activity.intent?.getStringExtra("settings_section_extra")
    activity.intent?.removeExtra("settings_section_extra")
    // On the next recomposition the extra is gone and the key becomes null. The restarted effect
    // then does nothing.
    LaunchedEffect(sectionId) {
        if (sectionId != null) navController.navigate(sectionId)
    }
}
