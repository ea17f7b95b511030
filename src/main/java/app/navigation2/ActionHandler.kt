/*
 * Implements a one-argument function whose action is chosen by kind. The four constructor values
 * are cast to different types in each branch, so a caller must pair every kind with values of
 * matching types. Kind 0 sets a shared boolean flag and pushes a back stack entry. Kind 1 logs and
 * saves a chosen first day of week, then launches a task on the bottom sheet state. Kind 2 adds
 * one list row per session exercise. Any other kind logs a chosen icon, launches a task on the
 * sheet state and stores the icon in the create screen's state, and every branch returns Unit.
 */
package app.navigation2

import analytics.AnalyticsLogger
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.currentComposer
import app.sessions.ListItems
import sessionui.Content
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsValue
import app.editor.SyncCoroutine
import app.settings.SettingsViewModel
import app.settings2.ReminderSuspendLambda
import app.tracking.AnalyticsParam
import create.ui.CreateViewModel
import create.ui.CreateViewModelState
import icons.Icon
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ActionHandler(
    val second: Any?,
    val operativeManager: Any?,
    val kotlinBasedApp: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // The navigator pushed the entry built for the destination and its arguments; it
                // joins the back stack through the navigator's state.
                val entry = input as NavBackStackEntry
                (second as Ref.BooleanRef).element = true
                (operativeManager as NavigatorState).push(entry)
                return Unit
            }
            1 -> {
                val day = input as Int
                val values = arrayOf(AnalyticsValue(AnalyticsParam.DAY_OF_WEEK, day))
                (second as AnalyticsLogger).logEventParams(AnalyticsEvent.SETTINGS_SET_FIRST_DAY_OF_WEEK, *values)
                val viewModel = operativeManager as SettingsViewModel
                viewModel.saveFirstDayOfWeek(day)
                val sheetState = third as ModalBottomSheetState
                val reminderTask = ReminderSuspendLambda(sheetState)
                (kotlinBasedApp as CoroutineScope).launch(block = reminderTask)
                return Unit
            }
            2 -> {
                // The session's exercises, a row each (the session screen's list).
                val scope = input as LazyListScope
                val content = second as Content
                val items = content.session.exercises
                val row = ListItems(items, 2)
                // One row builder serves every index, and items.size sets the row count, so an
                // empty exercise list adds no rows.
                scope.items(items.size) { index -> row.invoke(this, index, currentComposer, 0) }
                return Unit
            }
            else -> {
                val icon = input as Icon
                val values = arrayOf(AnalyticsParam.WORKOUT_ICON_ID.withValue(icon.id))
                (second as AnalyticsLogger).logEventParams(AnalyticsEvent.CREATE_WORKOUT_ON_ICON_SELECTED, *values)
                val sheetState = third as ModalBottomSheetState
                val syncTask = SyncCoroutine(sheetState)
                (operativeManager as CoroutineScope).launch(block = syncTask)
                val viewModel = kotlinBasedApp as CreateViewModel
                var stateCell: MutableStateFlow<CreateViewModelState>
                var expected: Any?
                var current: CreateViewModelState
                // Retry until the icon update is applied to an unchanged state.
                do {
                    stateCell = viewModel.mutableState
                    val value = stateCell.value
                    expected = value
                    // Each pass reads the value again, and copy keeps all other fields while
                    // changing only selectedIcon. compareAndSet succeeds only if the flow still
                    // holds the value read on that pass.
                    current = value as CreateViewModelState
                } while (!stateCell.compareAndSet(
                        expected,
                        current.copy(selectedIcon = icon)
                    )
                )
                return Unit
            }
        }
    }
}
