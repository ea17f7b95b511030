/*
 * Draws the tracker sheet and handles the user's answer. The invoke step renders the question and
 * one full-width button per answer. A click runs save in the given scope. save stores the answer
 * for the current date, closes the sheet and then reloads the Timers view model.
 */
package app.drawer

import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.call
import app.habit.model.ActivityState
import app.settings3.TimersViewModel
import com.melrelia.tabits.R
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tracker sheet of the main screen, in compiled form: today's question and its three answers;
 * an answer is saved as today's state, the sheet closes and the Timers tab reloads its week.
 */
class DrawerContent(
    private val sheetOpen: MutableState<Boolean>,
    private val analytics: AnalyticsLogger,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val timersViewModel: TimersViewModel,
    private val timersState: MutableState<*>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The column scope and the changed flags are unused; the content is always drawn.
     */
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        composer.call {
            Text(stringResource(R.string.tracker_question), Modifier.padding(16.dp))
            // The buttons appear in this order, and each button's label comes from the string
            // paired with its state.
            listOf(
                ActivityState.SUCCESS to R.string.tracker_success,
                ActivityState.NEUTRAL to R.string.tracker_neutral,
                ActivityState.FAIL to R.string.tracker_fail,
            ).forEach { (state, label) ->
                TextButton(onClick = { save(state) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
            }
        }
    }

    /**
     * Everything happens in one coroutine, so the steps run in order and a failed save stops the
     * rest.
     */
    private fun save(state: ActivityState) {
        scope.launch {
            // Date() is read when the coroutine runs, so the answer is stored for that day.
            timersViewModel.activityRepository.saveDayStatus(Date(), state)
            // The open flag is cleared before the hide animation starts.
            sheetOpen.value = false
            sheetState.hide()
            // Runs only after the save and the suspending hide finish, so the reloaded week
            // already includes the new answer.
            timersViewModel.refresh()
        }
    }
}
