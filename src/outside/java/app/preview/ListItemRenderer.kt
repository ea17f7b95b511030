/*
 * Draws one exercise entry of a session list, marks its completed sets, binds each callback to
 * that entry and adds a fixed gap after it.
 */
package app.preview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sessionitems.ExerciseSessionItem
import app.workout.ExerciseSession
import sessionui.SessionContentState
import sessionstate.SessionUiState

internal class ListItemRenderer(
    private val items: ArrayList<ExerciseSession>,
    private val sn: SessionUiState,
    private val onItemClick: (ExerciseSession, Int) -> Unit,
    private val onItemLongClick: (ExerciseSession, Int) -> Unit,
    private val onItemAction: (ExerciseSession, Int) -> Unit
) {
    @Composable
    operator fun invoke(pVScope: LazyItemScope, i: Int) {
        val exerciseSession = items[i]
        // Completed sets are looked up by exercise name; an exercise with no entry gets an empty
        // set rather than null.
        val completedInstants = (sn as SessionContentState).completedSets[exerciseSession.exercise.name] ?: emptySet()
        val sessionType = sn.session.type
        val modifier = Modifier.fillMaxWidth()
        // Click and long click are wrapped so the item only supplies the Int, while onItemAction
        // is handed over unwrapped.
        ExerciseSessionItem(modifier, exerciseSession, completedInstants, { onItemClick(exerciseSession, it) }, { onItemLongClick(exerciseSession, it) }, sessionType, onItemAction)
        // The 16 dp spacer follows every entry, including the last one.
        Spacer(Modifier.height(16.dp))
    }
}
