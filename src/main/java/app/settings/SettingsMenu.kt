/*
 * Builds the settings screen as one lazy list driven by SettingsViewModel's UI state. SettingsMenu
 * reads the collected state for each row and sends edits back through the view model. Vibration
 * and the first day of the week are written directly. The tracker time goes through
 * TrackerTimeRow, which turns picker changes into calls, and needsExactAlarmPermission is checked
 * before a time is saved. Navigation leaves the list through the nav controller routes "account"
 * and "roadmap" or through the callbacks the caller passes in.
 */
package app.settings

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material3.TextButton
import androidx.lifecycle.viewModelScope
import android.text.format.DateFormat
import app.analytics.AnalyticsEvent
import app.task.UiCallback
import java.util.Date
import kotlinx.coroutines.flow.drop
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.AnalyticsLogger
import androidx.navigation.NavHostController
import com.melrelia.tabits.R
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SettingsPageScaffold

/**
 * The settings menu: the account, vibration, first day of the week, the exact-alarm permission
 * where reminders need it, the menu's items (a click goes to [onItemClick]), the roadmap, and the
 * app's version.
 */
@Composable
fun SettingsMenu(
    navController: NavHostController,
    analytics: AnalyticsLogger,
    viewModel: SettingsViewModel,
    onItemClick: (SettingsItemId) -> Unit,
    onLogin: () -> Unit,
    onBack: () -> Unit,
    onExactAlarm: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    SettingsPageScaffold(stringResource(R.string.settings), onBack) {
        LazyColumn(Modifier.fillMaxWidth()) {
            item {
                val user = state.user
                // A missing or anonymous user gets the sign-in row. Only a signed-in,
                // non-anonymous user sees the name, email and the link to the account page.
                if (user == null || user.isAnonymous) {
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.sign_in)) },
                        modifier = Modifier.clickable(onClick = onLogin),
                    )
                } else {
                    ListItem(
                        headlineContent = { Text(user.name) },
                        supportingContent = { Text(user.email) },
                        modifier = Modifier.clickable { navController.navigate("account") },
                    )
                }
            }
            item {
                // The switch writes the view model's state at once, so the toggle moves before
                // saveVibration, launched in this composition's coroutine scope, finishes.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.vibration)) },
                    trailingContent = {
                        Switch(
                            checked = state.isVibrationEnabled,
                            onCheckedChange = { enabled ->
                                viewModel.state.update { it.copy(isVibrationEnabled = enabled) }
                                scope.launch { viewModel.saveVibration(enabled) }
                            },
                        )
                    },
                )
            }
            // The chosen Calendar day constant from FirstDayOfWeekRow goes straight to
            // saveFirstDayOfWeek.
            item { FirstDayOfWeekRow(state.firstDayOfWeek) { viewModel.saveFirstDayOfWeek(it) } }
            item {
                // The daily tracker notification's time, as the first commit's reminder action takes a
                // picked time (ReminderContent, kind 0): without the exact-alarm permission the system
                // screen for it opens; otherwise the time (null: off) is saved in the view model's scope.
                TrackerTimeRow(state.notificationTime) { date ->
                    if (date != null && needsExactAlarmPermission(context)) {
                        // Picking a time while exact alarms are refused logs the cancel event and
                        // sends the user to the permission screen, and the picked time is not
                        // saved. Turning the time off (null) skips this check.
                        analytics.logEvent(AnalyticsEvent.SETTINGS_REMINDER_PERMISSIONS_CANCEL, null)
                        onExactAlarm()
                    } else {
                        analytics.logEvent(AnalyticsEvent.SETTINGS_REMINDER_TIME_SELECTED, null)
                        viewModel.viewModelScope.launch(block = SaveReminderTimeLambda(date, viewModel))
                    }
                }
            }
            // The allow-exact-alarms row is added only when the check returns true as the list
            // composes.
            if (needsExactAlarmPermission(context)) {
                item {
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.allow_exact_alarms)) },
                        modifier = Modifier.clickable(onClick = onExactAlarm),
                    )
                }
            }
            // There is one row per entry of state.settings, in the list's order, and a click
            // passes the entry's id rather than its position.
            items(state.settings) { item ->
                ListItem(
                    headlineContent = { Text(stringResource(item.title)) },
                    leadingContent = { Icon(item.icon, contentDescription = null) },
                    modifier = Modifier.clickable { onItemClick(item.id) },
                )
            }
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.roadmap)) },
                    modifier = Modifier.clickable { navController.navigate("roadmap") },
                )
            }
            item { Text(state.appVersion, Modifier.padding(16.dp)) }
        }
    }
}

/** The first day of the week, chosen from the seven days (Calendar.SUNDAY..SATURDAY). */
@Composable
private fun FirstDayOfWeekRow(day: Int, onChoose: (Int) -> Unit) {
    // weekdays is indexed by the Calendar constants, SUNDAY = 1 through SATURDAY = 7, with index 0
    // empty. That lets day and d index it directly, so a day of 2 shows Monday in an English
    // locale.
    val names = remember { DateFormatSymbols.getInstance().weekdays }
    // open is local UI state: a click on the day name sets it, and both dismissal and a choice
    // clear it.
    var open by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text(stringResource(R.string.first_day_of_week)) },
        trailingContent = {
            Box {
                Text(names[day], Modifier.clickable { open = true })
                DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                    for (d in Calendar.SUNDAY..Calendar.SATURDAY) {
                        DropdownMenuItem(text = { Text(names[d]) }, onClick = { open = false; onChoose(d) })
                    }
                }
            }
        },
    )
}

/**
 * The tracker notification's time (or off); a tap opens the time picker dialog (UiCallback 2), whose
 * chosen time goes to [onPick], as does null from "Turn off".
 */
@Composable
private fun TrackerTimeRow(time: Date?, onPick: (Date?) -> Unit) {
    val context = LocalContext.current
    // The picker starts at the time set (now, when off); each time it sets goes to onPick.
    val picked = remember(time) { mutableStateOf(time ?: Date()) }
    val pick by rememberUpdatedState(onPick)
    // drop(1) skips the first value the flow emits, which is the starting time, so only times the
    // picker writes reach onPick. Keying on picked restarts the collector whenever remember(time)
    // makes a new state, and rememberUpdatedState keeps the latest onPick without restarting it.
    LaunchedEffect(picked) { snapshotFlow { picked.value }.drop(1).collect { pick(it) } }
    // Turn off bypasses the picker and hands null straight to onPick. It is offered only while a
    // time is set.
    ListItem(
        headlineContent = { Text(stringResource(R.string.tracker_time)) },
        supportingContent = {
            Text(time?.let { DateFormat.getTimeFormat(context).format(it) } ?: stringResource(R.string.tracker_time_off))
        },
        trailingContent = {
            if (time != null) TextButton(onClick = { onPick(null) }) { Text(stringResource(R.string.tracker_time_turn_off)) }
        },
        modifier = Modifier.clickable {
            // picked is handed over as MutableState<Any?> so the picker can write its chosen time
            // into it, and the collector above then forwards that time.
            @Suppress("UNCHECKED_CAST")
            UiCallback(2, context, picked as MutableState<Any?>)()
        },
    )
}

/** Reminders ring at an exact time; from Android 12 that needs the user's leave. */
private fun needsExactAlarmPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        !(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
