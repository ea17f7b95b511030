package app.navigation2

import analytics.AnalyticsLogger
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKey
import app.analytics.AnalyticsValue
import app.editor.SyncCoroutine
import app.flow.StateCell
import app.preview.ItemLabelRenderer
import app.preview.ListItemRenderer
import app.settings.LoadPageContinuation
import app.settings.SettingsViewModel
import app.settings2.ReminderSuspendLambda
import app.ui.SheetStateController
import composables.ColumnContent
import concurrency.ApplicationScope
import concurrency.Launcher
import create.ui.CreateViewModel
import create.ui.CreateViewModelState
import icons.WorkoutIcon
import keys.ListKeyLambda
import kotlin.jvm.internal.Ref
import lazylists.ListScope
import lifecycle.LifecycleUtils
import lists.ListItems
import navgraph.Destination
import navgraph.StackEntry
import sessionui.SessionContentState
import sessionui.SessionUiState

/**
 * The four slots hold different types for each kind, and each branch casts them to its own types.
 */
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
                val entry = input as StackEntry
                (second as Ref.BooleanRef).element = true
                (operativeManager as EntryNavigator).navigate(
                    kotlinBasedApp as Destination,
                    third as Bundle?,
                    entry,
                    emptyList()
                )
                return Unit
            }
            1 -> {
                val day = input as Int
                val values = arrayOf(AnalyticsValue(AnalyticsKey.DAY_OF_WEEK, day))
                (second as AnalyticsLogger).logEventParams(AnalyticsEvent.SETTINGS_SET_FIRST_DAY_OF_WEEK, *values)
                val viewModel = operativeManager as SettingsViewModel
                // The page load runs in the view model's scope, and the reminder task runs in the
                // application scope.
                Launcher.launch(
                    LifecycleUtils.scopeOf(viewModel),
                    null,
                    null,
                    LoadPageContinuation(viewModel, day, null),
                    3
                )
                val sheetState = third as SheetStateController
                val reminderTask = ReminderSuspendLambda(sheetState, null)
                Launcher.launch(kotlinBasedApp as ApplicationScope, null, null, reminderTask, 3)
                return Unit
            }
            2 -> {
                val scope = input as ListScope
                val state = second as SessionUiState
                val header = ItemLabelRenderer(state, 0)
                ListItems.item(scope, ColumnContent(1077633273, header, true))
                val content = state as SessionContentState
                val items = content.data.items
                val size = items.size
                val keys = ListKeyLambda(items, 4)
                val onFirst = kotlinBasedApp as Function2<*, *, *>
                val onSecond = third as Function2<*, *, *>
                val onThird = operativeManager as Function2<*, *, *>
                val row = ListItemRenderer(items, state, onThird, onFirst, onSecond)
                // Rows get keys from ListKeyLambda. The footer is added only when the data has a
                // summary.
                scope.items(size, null, keys, ColumnContent(-632812321, row, true))
                if (content.data.summary != null) {
                    val footer = ItemLabelRenderer(state, 1)
                    ListItems.item(scope, ColumnContent(1738910910, footer, true))
                }
                return Unit
            }
            else -> {
                val icon = input as WorkoutIcon
                val values = arrayOf(AnalyticsKey.WORKOUT_ICON_ID.withValue(icon.id))
                (second as AnalyticsLogger).logEventParams(AnalyticsEvent.CREATE_WORKOUT_ON_ICON_SELECTED, *values)
                val sheetState = third as SheetStateController
                // The sync task is launched before the icon is written to the state.
                val syncTask = SyncCoroutine(sheetState, null)
                Launcher.launch(operativeManager as ApplicationScope, null, null, syncTask, 3)
                val viewModel = kotlinBasedApp as CreateViewModel
                var stateCell: StateCell
                var expected: Any?
                var current: CreateViewModelState
                // Retry until the icon update is applied to an unchanged state.
                do {
                    // mutableState is read again on each pass, and the copy is rebuilt from that
                    // value, so a concurrent change is not replaced by a stale copy.
                    stateCell = viewModel.mutableState
                    val value = stateCell.getValue()
                    expected = value
                    current = value as CreateViewModelState
                } while (!stateCell.compareAndSet(
                        expected,
                        CreateViewModelState.copy(current, null, null, null, null, null, icon, null, false, null, 991)
                    )
                )
                return Unit
            }
        }
    }
}
