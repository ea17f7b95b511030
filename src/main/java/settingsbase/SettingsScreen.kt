/*
 * Builds the sub-settings activity's screen as a callable that the activity sets as its content.
 * It applies the theme and a NavHost with two pages, Labs and Audio, starting at the route
 * SettingsRoute.of picks. Each page takes its view model from the activity rather than from the
 * navigation entry. Each page's back arrow finishes the activity instead of popping a page.
 */
package settingsbase

import android.content.Intent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.util.call
import app.habits.HabitsSettingsViewModel
import app.habits.SaveNewHabitsFlag
import app.habits.SetRemindersEnabled
import app.habits.SetWorkoutsEnabled
import app.habits.SettingsScreenContent
import app.settings.SettingsRoute
import app.sound.SoundSettingsViewModel
import app.theme.AppTheme
import com.melrelia.tabits.R
import com.melrelia.tabits.debug.DebugActivity
import com.melrelia.tabits.settings.ui.SettingsActivity
import kotlinx.coroutines.launch
import settings.SettingsPageScaffold

/**
 * The sub-settings activity's content (compiled-form lambda, kind 1): the page the intent names
 * (SettingsRoute.EXTRA), else the activity's default, Labs.
 */
class SettingsScreen(private val activity: SettingsActivity, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of the changed flags read 2 and the composer may skip, nothing is
        // drawn again and the group keeps its last output.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            AppTheme(false) {
                val navController = rememberNavController()
                // The start route must be one of the two registered below, since only those
                // destinations exist in this graph.
                val start = SettingsRoute.of(activity.intent, SettingsActivity.defaultSection)
                NavHost(navController, start.route()) {
                    composable(SettingsRoute.Labs.route()) { LabsPage(activity) }
                    composable(SettingsRoute.AudioSettings.route()) { AudioPage(activity) }
                }
            }
        }
    }
}

/**
 * Labs: the new habits, workouts and reminders flags. Seven taps on the header icon open the
 * debug screen.
 */
@Composable
private fun LabsPage(activity: SettingsActivity) {
    // The activity's view models (its factory builds them), not the navigation entry's.
    val viewModel = viewModel<HabitsSettingsViewModel>(viewModelStoreOwner = activity)
    val state by viewModel.state.collectAsState()
    // The reminders and workouts flags are set in coroutines on the view model's scope, while the
    // new habits flag's save() is called directly. Both remembered holders keep their values
    // across recompositions of this page.
    val content = SettingsScreenContent(
        remember { MutableInteractionSource() },
        { activity.startActivity(Intent(activity, DebugActivity::class.java)) },
        state,
        { enabled -> viewModel.viewModelScope.launch { SetRemindersEnabled(viewModel, enabled)(this) } },
        { enabled -> viewModel.viewModelScope.launch { SetWorkoutsEnabled(viewModel, enabled)(this) } },
        { enabled -> SaveNewHabitsFlag(viewModel, enabled).save() },
        remember { mutableIntStateOf(0) },
    )
    // PaddingValues() is zero padding, because the scaffold already pads the content below its
    // bar.
    SettingsPageScaffold(stringResource(R.string.labs), { activity.finish() }) { content(PaddingValues()) }
}

/** Audio: the volume of the app's sounds; letting go of the slider plays a sample. */
@Composable
private fun AudioPage(activity: SettingsActivity) {
    // Scoped to the activity, so every visit to this page while the activity lives gets the same
    // view model.
    val viewModel = viewModel<SoundSettingsViewModel>(viewModelStoreOwner = activity)
    val volume by viewModel.volume.collectAsState()
    SettingsPageScaffold(stringResource(R.string.audio), { activity.finish() }) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.volume))
            // onValueChange stores each value as the thumb moves, but the sample plays only on
            // release, so one drag plays it once.
            Slider(value = volume, onValueChange = { viewModel.setVolume(it) }, onValueChangeFinished = { viewModel.playSample() })
        }
    }
}
