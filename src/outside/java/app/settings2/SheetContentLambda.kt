/*
 * Composable sheet content whose kind decides how its three untyped state slots are read. Kind 0
 * reads sheetState as the settings UI state and shows either a time picker for the notification
 * time (index 1) or a button for the vibration flag (other indexes), each wired to its own update
 * callback. Other kinds draw an icon button followed by an 8 dp spacer in a column.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.AppUiHelpers
import app.settings.SettingsUiState
import app.settings.screen.SettingsScreenKt
import app.sheet.IndexClickAction
import app.sheet.icons.SheetIconContent

class SheetContentLambda(
    private val index: Int,
    private val kind: Int,
    private val sheetState: Any?,
    private val primaryState: Any?,
    private val secondaryState: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val current = sheetState as SettingsUiState
                // Only index 1 shows the time picker; every other index, including 0, shows the
                // vibration button.
                if (index == 1) {
                    SettingsScreenKt.timePicker(
                        null,
                        current.notificationTime,
                        primaryState as Function1<Any?, Unit>,
                    )
                } else {
                    AppUiHelpers.dateButton(
                        null,
                        current.isVibrationEnabled,
                        secondaryState as Function1<Any?, Unit>,
                    )
                }
            }
            else -> Column {
                // The click action is remembered per index, so it is rebuilt only when index
                // changes; if new state objects arrive with the same index, the remembered action
                // keeps the earlier ones.
                val onClick = remember(index) {
                    IndexClickAction(
                        index,
                        sheetState as MutableIntState,
                        primaryState as MutableState<Any?>,
                        secondaryState as MutableState<Any?>,
                    )
                }
                IconButton(onClick, Modifier.size(48.dp), content = SheetIconContent.icon)
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
