/*
 * Composable content for the habits settings screen: given padding, it lays out a centred column
 * with a clickable back arrow, a caption and three toggle rows. Each row reads its current value
 * from the HabitFlags state and reports changes through its own callback, wrapped in a
 * SettingToggleAction that is remembered per callback and state. The back arrow wraps onRunClick
 * in a UiCallback that also carries scrollState, the only place that state is used.
 */
package app.habits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.DirectionsRun
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.task.UiCallback
import app.ui.components.SettingsToggleRow

/**
 * Implements the composable (PaddingValues) -> Unit type, so an instance can be passed directly as
 * content that receives padding.
 */
class SettingsScreenContent(
    private val interactionSource: MutableInteractionSource,
    private val onRunClick: () -> Unit,
    private val state: HabitFlags,
    private val onRemindersChanged: (Boolean) -> Unit,
    private val onWorkoutsChanged: (Boolean) -> Unit,
    private val onNewHabitsChanged: (Boolean) -> Unit,
    private val scrollState: MutableIntState
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // The caller's padding is applied to the whole column, so every child is inset by it.
        Column(
            modifier = Modifier.padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No ripple is drawn on press because indication is null; the click callback is
            // remembered keyed on onRunClick, so a new lambda from the caller rebuilds it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(48.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember(onRunClick) { UiCallback(18, onRunClick, scrollState) }
                    )
            )
            Text(
                text = stringResource(2131886334),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(24.dp))
            // Each toggle's action is remembered keyed on both its callback and the state, so a
            // new HabitFlags instance yields a fresh action rather than one holding stale flags.
            SettingsToggleRow(
                stringResource(R.string.reminders),
                Icons.AutoMirrored.Filled.DirectionsRun,
                state.newRemindersEnabled,
                remember(onRemindersChanged, state) { SettingToggleAction(onRemindersChanged, state, 0) }
            )
            SettingsToggleRow(
                stringResource(R.string.workouts),
                Icons.Filled.FitnessCenter,
                state.newWorkoutsEnabled,
                remember(onWorkoutsChanged, state) { SettingToggleAction(onWorkoutsChanged, state, 1) }
            )
            SettingsToggleRow(
                stringResource(R.string.new_habits),
                Icons.Filled.AddCircle,
                state.newHabitsEnabled,
                remember(onNewHabitsChanged, state) { SettingToggleAction(onNewHabitsChanged, state, 2) }
            )
        }
    }

}
