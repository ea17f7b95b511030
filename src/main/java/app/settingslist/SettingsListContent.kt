/*
 * Adds the plan settings' rows to a lazy list: one row for the current plan when there is one,
 * then one per completed session, then one per exercise in the test results. Each row is a
 * full-width clickable Text, and a tap passes that row's plan, session or exercise to onItemClick.
 */
package app.settingslist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.workoutsettings.WorkoutsSettingsUiState

/**
 * The plan settings' list: the current plan, the completed sessions and the test results; a tap
 * on an entry hands it to onItemClick, which deletes it.
 */
class SettingsListContent(
    private val uiState: WorkoutsSettingsUiState,
    private val listState: MutableState<Boolean>,
    private val onItemClick: Function1<*, Unit>,
    private val editState: MutableState<*>,
    private val onItemChange: Function2<*, *, Unit>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    /**
     * The cast lets the star-projected onItemClick accept any value; nothing here checks the
     * argument's type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val click = onItemClick as (Any?) -> Unit
        uiState.currentPlan?.let { plan ->
            scope.item { Row("Plan, week ${plan.week}") { click(plan) } }
        }
        scope.items(uiState.completedSessions) { session -> Row("Session ${session.id}") { click(session) } }
        // Test results are a map from exercise to its results, so each exercise is one row with
        // its result count; an exercise with three results reads "<exercise>: 3".
        scope.items(uiState.testResults.entries.toList()) { (exercise, results) ->
            Row("$exercise: ${results.size}") { click(exercise) }
        }
    }
}

@androidx.compose.runtime.Composable
private fun Row(text: String, onClick: () -> Unit) =
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp))
