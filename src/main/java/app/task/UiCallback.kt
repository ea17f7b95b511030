/*
 * A single no-argument callback serves many screens. The integer type picks a branch, and the two
 * untyped slots carry whatever that branch casts them to, such as an analytics logger, a view
 * model, a state holder or a lambda. A wrong pairing of type and slot types fails only when the
 * callback is invoked, with a cast exception. Branches that start suspend work launch it in the
 * view model's scope, often after marking loading in state. Any type above 21 falls through to the
 * same navigator pop as type 20.
 */
package app.task

import analytics.AnalyticsLogger
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateFormat
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavigatorState
import app.analytics.AnalyticsEvent
import app.tracking.AnalyticsParam
import app.breathing.BreathingUiState
import app.breathing.state.BreathingState
import app.home.HomeTab
import app.login.LoginViewModel
import app.settings.SettingsItem
import app.settings.SettingsViewModel
import app.settings2.StateUpdateAction
import app.settings2.TimePickerListener
import timer.WorkoutTimer
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity
import com.melrelia.tabits.reminders.ui.RemindersActivity
import com.melrelia.tabits.timer.ui.breathing.BreathingActivity
import create.ui.CreateViewModel
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Click and state callbacks of several screens, dispatched on [type].
 */
@Suppress("UNCHECKED_CAST")
class UiCallback(
    val type: Int,
    val extra: Any?,
    val extra2: Any?
) : () -> Unit {

    /**
     * Builds the pop branch with the navigator state and the entry as the two slots; the flag is
     * not kept.
     */
    constructor(state: NavigatorState, entry: NavBackStackEntry, saveState: Boolean) : this(20, state, entry)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke() {
        when (type) {
            // Marks the settings state as loading before launching logout, so the screen shows
            // progress before the coroutine runs.
            0 -> {
                (extra as AnalyticsLogger).logEvent(AnalyticsEvent.USER_LOGOUT_CLICKED, null)
                val viewModel = extra2 as SettingsViewModel
                viewModel.state.update { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch { viewModel.logout() }
            }
            1 -> {
                (extra as (Int) -> Unit)((extra2 as MutableState<Int>).value)
            }
            2 -> {
                // The dialog opens at the hour and minute of the stored date, in 24-hour form when
                // the device uses it. The listener writes the picked time back through the same
                // state.
                val calendar = Calendar.getInstance()
                val dateState = extra2 as MutableState<Date>
                calendar.timeInMillis = dateState.value.time
                val listener = TimePickerListener(StateUpdateAction(1, extra2 as MutableState<Any?>))
                val context = extra as Context
                TimePickerDialog(
                    context,
                    2131952411,
                    listener,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(context)
                ).show()
            }
            3 -> {
                (extra as (Boolean) -> Unit)(false)
                (extra2 as () -> Unit)()
            }
            4 -> {
                (extra as AnalyticsLogger).logEvent(AnalyticsEvent.SETTINGS_SIGN_IN_CLICKED, null)
                (extra2 as () -> Unit)()
            }
            5 -> {
                (extra as AnalyticsLogger).logEvent(AnalyticsEvent.SETTINGS_PROFILE_CLICKED, null)
                (extra2 as NavController).navigate("account")
            }
            6 -> {
                (extra as (Any?) -> Unit)((extra2 as SettingsItem).id)
            }
            7 -> (extra as (Any?) -> Unit)(extra2)
            8 -> (extra as (Any?) -> Unit)(extra2)
            9 -> {
                val first = extra as MutableState<Boolean>
                val second = extra2 as MutableState<Boolean>
                // Steps the two flags through a cycle: (true, false) becomes (true, true), while
                // (true, true) or any state with the first flag false becomes (true, false).
                if (first.value && !second.value) {
                    second.value = true
                } else {
                    first.value = true
                    second.value = false
                }
            }
            10 -> {
                val activity = extra as RemindersActivity
                // The runtime notification permission exists only from API 33, so older devices
                // skip the request. The flag below is set either way, without waiting for the
                // user's answer.
                if (Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
                (extra2 as MutableState<Boolean>).value = true
            }
            11 -> {
                (extra as AnalyticsLogger).logEvent(AnalyticsEvent.CREATE_WORKOUT_SAVE_CLICKED, null)
                val viewModel = extra2 as CreateViewModel
                viewModel.viewModelScope.launch { viewModel.saveWorkout() }
            }
            12 -> (extra as (Any?) -> Unit)(extra2)
            13 -> {
                val timePickerState = extra as TimePickerState
                // LocalTime.of accepts hour 0 to 23 and minute 0 to 59, the ranges the picker
                // state reports; for example, 18 and 5 give 18:05.
                val time = LocalTime.of(timePickerState.hour, timePickerState.minute)
                (extra2 as (LocalTime) -> Unit)(time)
            }
            14 -> {
                val viewModel = extra as LoginViewModel
                val context = extra2 as Context
                // Loading is set before sign-in starts so the screen reacts at once, and the
                // context is passed along to the suspend call.
                viewModel.uiState.update { it.copy(loading = true) }
                viewModel.viewModelScope.launch { viewModel.signIn(context) }
            }
            15 -> {
                (extra as AnalyticsLogger).logEvent(AnalyticsEvent.HOME_CALENDAR_CLICKED, null)
                (extra2 as (Any?) -> Unit)(HomeTab.CALENDAR)
            }
            16 -> (extra as (Any?) -> Unit)(extra2)
            17 -> {
                val activity = extra as TvHomeActivity
                activity.analyticsManager.logEventParams(
                    AnalyticsEvent.BREATHING_CLICKED,
                    AnalyticsParam.BREATHING_PATTERN_ID.withValue("4-7-8-breathing"),
                    AnalyticsParam.BREATHING_PATTERN_NAME.withValue("4-7-8 Technique")
                )
                // Uses the same pattern id as the analytics parameter, so the log entry and the
                // opened session name the same pattern.
                val intent = Intent(activity, BreathingActivity::class.java)
                intent.putExtra("breathing_timer_id_extra_key", "4-7-8-breathing")
                activity.startActivity(intent)
            }
            18 -> {
                // Fires the callback on every seventh call, then starts counting again
                val counter = extra2 as MutableIntState
                counter.intValue = counter.intValue + 1
                // With the counter at 6, the next call makes it 7, fires the callback and resets
                // it to 0. The comparison is at-least, so a counter already above 7 also fires on
                // the next call.
                if (counter.intValue >= 7) {
                    (extra as () -> Unit)()
                    counter.intValue = 0
                }
            }
            19 -> {
                (extra as (Any?) -> Unit)((extra2 as WorkoutTimer).id)
            }
            20 -> {
                val navigatorState = extra as NavigatorState
                val entry = extra2 as NavBackStackEntry
                // Navigation's own pop: under the navigator's lock, keeps the back stack entries that
                // come before the popped one (the whole stack if the entry is absent).
                navigatorState.pop(entry, false)
            }
            21 -> {
                val activity = extra as BreathingActivity
                val uiState = activity.viewModel.uiState
                // Picks the next phase from the current phase's ordinal: 0 goes to WARM_UP, 1 to
                // BREATHE_IN, 2 to HOLD_IN, 3 to BREATHE_OUT and 4 back to BREATHE_IN, so the
                // phases then loop in, hold, out. Ordinals above 4 throw.
                val nextPhase = when (uiState.value.state.ordinal) {
                    0 -> BreathingState.WARM_UP
                    1 -> BreathingState.BREATHE_IN
                    2 -> BreathingState.HOLD_IN
                    3 -> BreathingState.BREATHE_OUT
                    4 -> BreathingState.BREATHE_IN
                    else -> throw NoWhenBranchMatchedException()
                }
                uiState.update { it.copy(state = nextPhase) }
                // Vibration is read from the state snapshot passed in, not from the view model
                // state that was just updated.
                if ((extra2 as BreathingUiState).isVibrationEnabled) {
                    val vibrator = activity.getSystemService("vibrator") as Vibrator
                    // From API 26 a one-shot effect at default amplitude is used, and older
                    // devices take the plain duration call; both vibrate for 50 ms.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(50L)
                    }
                }
            }
            else -> (extra as NavigatorState).pop(extra2 as NavBackStackEntry, false)
        }
    }
}
