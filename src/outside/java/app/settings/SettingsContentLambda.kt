/*
 * Renders one of ten composable fragments from a single invoke, choosing the fragment by switchId
 * and casting captured to the type that fragment needs. Both values are fixed at construction, so
 * one instance always draws the same fragment on every recomposition. The caller must pair them
 * correctly: if captured is of another type, the cast throws ClassCastException during
 * composition. Branch 0 also takes a one-shot navigation request from the activity intent, and the
 * last two branches hand the whole screen to a view model's content.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.melrelia.tabits.R
import com.melrelia.tabits.presentation.settings.SettingsActivity

/**
 * Composable content shared by several screens; [switchId] selects what is shown for [captured].
 */
internal class SettingsContentLambda(
    private val switchId: Int,
    private val captured: Any,
) {


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Ids 0 to 8 each have their own branch, and every other value, such as 9 or -1, falls to
        // the else branch.
        when (switchId) {

            0 -> {
                val activity = captured as SettingsActivity
                val navController = rememberNavController()
                AppTheme(false) {
                    SettingsNavHost(activity, navController)
                }
                // The extra is read and then removed, so a later recomposition finds null and does
                // not navigate to the same section again.
                val sectionId = activity.intent?.getStringExtra("settings_section_extra")
                activity.intent?.removeExtra("settings_section_extra")
                if (sectionId != null) {
                    // The section id is passed to navigate as it stands, so it has to match a
                    // route that SettingsNavHost registers.
                    navController.navigate(sectionId)
                }
                Unit
            }
            1 -> {
                val selected = captured as WorkoutSession
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Date
                        val dateStr = selected.date.toString()
                        Text(dateStr, style = MaterialTheme.typography.titleMedium)
                        // Type
                        Text(formatType(selected.type), style = MaterialTheme.typography.bodyMedium)
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // Exercises
                    selected.exercises.forEach { ex ->
                        ExerciseRow(ex)
                        // A spacer follows every exercise, including the last one, unlike the sets
                        // in branch 2.
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // Notes
                    selected.notes?.let { notes ->
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(notes, style = MaterialTheme.typography.bodySmall)
                    }
                }
                Unit
            }
            2 -> {
                val ex = captured as ExerciseSession
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(exerciseName(ex.exercise), style = MaterialTheme.typography.titleMedium)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Sets are numbered from 1 for display, so index 0 is shown as set 1.
                    ex.sets.forEachIndexed { index, set ->
                        SetRow(index + 1, set)
                        // Spacers go only between sets: with three sets, spacers follow indices 0
                        // and 1 but not 2.
                        if (index < ex.sets.lastIndex) {
                             Spacer(modifier = Modifier.height(4.dp))
                        }
                    }
                }
                Unit
            }
            3 -> {
                val selectedSet = captured as Set<*>
                // The arrow points up, with the collapse description, when the set contains 0;
                // otherwise it points down, with the expand description.
                val arrowIconId = if (0 in selectedSet) AppIcons.KeyboardArrowUp else AppIcons.KeyboardArrowDown
                val arrowContentDescId = if (0 in selectedSet) R.string.description_collapse_fab else R.string.description_expand_fab
                
                Icon(arrowIconId, stringResourceOf(arrowContentDescId))
                Unit
            }
            4 -> {
                val state = captured as CreateUiState
                LabeledBox(
                    iconPainter(state.selectedIcon.icon),
                    stringResourceOf(R.string.label_select_icon),
                    modifier = Modifier.padding(24.dp)
                )
                Unit
            }
            5 -> {
                val option = captured as IconOption
                LabeledBox(
                    iconPainter(option.icon),
                    stringResourceOf(option.titleRes),
                    modifier = Modifier.padding(16.dp)
                )
                Unit
            }
            6 -> {
                Column {
                    Text(
                        "Set reminder time",
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The caller owns the TimePickerState, so the picked time is read from that
                    // object rather than returned from here.
                    TimePicker(state = captured as TimePickerState)
                }
                Unit
            }
            7 -> {
                val destination = captured as NavDestination
                ScreenLabel(destination.icon, stringResourceOf(destination.titleRes))
                Unit
            }
            8 -> {
                val vm = captured as HabitListViewModel
                HabitListContent(vm)
                Unit
            }
            else -> {
                // Every id not matched above ends here, so captured has to be a TodayViewModel for
                // any such id.
                val vm = captured as TodayViewModel
                TodayContent(vm)
                Unit
            }
        }
    }
}
