/*
 * One callback class serves three roles, fixed by the constructor used: handling a chosen reminder
 * time, emitting weekday items into a lazy list, and emitting reminder rows into a lazy list. Each
 * constructor puts its six arguments into the same untyped slots and sets kind, and invoke casts
 * the slots back according to kind, so a slot's meaning depends on which constructor filled it.
 * For the time role, invoke logs the choice, saves it through the settings view model and hides
 * the bottom sheet, unless exact-alarm scheduling is not allowed.
 */
package app.settings2

import analytics.AnalyticsLogger
import android.app.AlarmManager
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.days.DayItemContent
import app.keys.ItemKeyLambda
import app.lists.ListContentType
import app.reminderlist.ReminderItemContent
import app.reminders2.RemindersUiState
import app.settings.SaveReminderTimeLambda
import app.settings.SettingsViewModel
import java.time.DayOfWeek
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ReminderContent : (Any?) -> Unit {
    /**
     * 0 means reminder-time handler, 1 means weekday list and 2 means reminder list; invoke treats
     * any value other than 0 or 1 like 2.
     */
    private val kind: Int
    /**
     * What this and the slots below hold is set by each constructor's assignments, and invoke must
     * cast them to exactly those types for the current kind.
     */
    private val callback: Any?
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val quaternary: Any?
    private val extra: Any?

    constructor(
        alarmManager: AlarmManager,
        analyticsLogger: AnalyticsLogger,
        viewModel: SettingsViewModel,
        scope: CoroutineScope,
        onExactAlarmDenied: (Boolean) -> Unit,
        sheetState: ModalBottomSheetState,
    ) {
        // Time-handler role, where invoke expects the picked Date as its argument.
        kind = 0
        extra = alarmManager
        primary = analyticsLogger
        secondary = viewModel
        quaternary = scope
        callback = onExactAlarmDenied
        tertiary = sheetState
    }

    constructor(
        uiState: RemindersUiState,
        onItemClick: Function1<*, *>,
        onItemUpdate: Function2<*, *, *>,
        onItemCheck: Function1<*, *>,
        onAction: Function0<*>,
        onItemEvent: Function3<*, *, *, *>,
    ) {
        // Reminder-list role, where invoke expects a LazyListScope; it uses kind 2, while the
        // day-list constructor below uses 1.
        kind = 2
        extra = uiState
        callback = onItemClick
        primary = onItemUpdate
        secondary = onItemCheck
        quaternary = onAction
        tertiary = onItemEvent
    }

    constructor(
        days: List<*>,
        dayLabels: Map<*, *>,
        selectedDays: Set<*>,
        firstDayOfWeek: DayOfWeek,
        onDayEvent: Function3<*, *, *, *>,
        onDayToggle: Function1<*, *>,
    ) {
        kind = 1
        extra = days
        primary = dayLabels
        secondary = selectedDays
        quaternary = firstDayOfWeek
        tertiary = onDayEvent
        callback = onDayToggle
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Any argument other than a Date fails this cast.
                val selectedDate = o as Date
                val analyticsLogger = primary as AnalyticsLogger
                // From Android 12 on, exact alarms need a separately granted permission
                if (Build.VERSION.SDK_INT >= 31 && !(extra as AlarmManager).canScheduleExactAlarms()) {
                    // When exact alarms are not allowed, the cancel event is logged with no
                    // parameter and the callback receives true; nothing is saved and the sheet
                    // stays open.
                    analyticsLogger.getMinutesFromStringTime(AnalyticsEvent.SETTINGS_REMINDER_PERMISSIONS_CANCEL, null)
                    (callback as (Boolean) -> Unit)(true)
                } else {
                    analyticsLogger.getMinutesFromCalendar(
                        AnalyticsEvent.SETTINGS_REMINDER_TIME_SELECTED,
                        AnalyticsParam.REMINDER_TIME.withValue(selectedDate),
                    )
                    val viewModel = secondary as SettingsViewModel
                    // Saving runs in the view model's own scope, so it is tied to the view model's
                    // lifetime and not to the caller's scope used for hiding the sheet next.
                    viewModel.viewModelScope.launch(block = SaveReminderTimeLambda(selectedDate, viewModel))
                    (quaternary as CoroutineScope).launch(block = SheetHideLambda(tertiary as ModalBottomSheetState))
                }
            }
            1 -> {
                val scope = o as LazyListScope
                val days = extra as List<*>
                // One content builder is created per invoke and shared by every day item, each of
                // which gets only its index.
                val dayItem = DayItemContent(
                    days,
                    primary as Map<*, *>,
                    secondary as Set<*>,
                    quaternary as DayOfWeek,
                    tertiary as Function3<*, *, *, *>,
                    callback as Function1<*, *>,
                )
                // No key selector is given, so day items are identified by position; the content
                // type carries the days list.
                scope.items(days.size, null, ListContentType(1, days)) { index ->
                    dayItem(this, index)
                }
            }
            else -> {
                val scope = o as LazyListScope
                val uiState = extra as RemindersUiState
                val reminders = uiState.reminders
                // Each reminder row gets a key from this selector, which lets the lazy list keep a
                // row's state when reminders move or are removed.
                val keySelector = ItemKeyLambda(22)
                val reminderItem = ReminderItemContent(
                    reminders,
                    uiState,
                    callback as Function1<*, *>,
                    primary as Function2<*, *, *>,
                    secondary as Function1<*, *>,
                    quaternary as Function0<*>,
                    tertiary as Function3<*, *, *, *>,
                )
                // Keys are looked up by index in the same reminders list used for the count, so
                // count and keys always agree for one invoke.
                scope.items(
                    reminders.size,
                    { index: Int -> keySelector(reminders[index]) },
                    ListContentType(6, reminders),
                ) { index ->
                    reminderItem(this, index)
                }
            }
        }
    }
}
