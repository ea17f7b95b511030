/*
 * Renders one text row of a session list from a content state, choosing by type between a
 * partially recorded warning and the session notes.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sessionlabels.sessionTypeLabel
import sessionui.SessionContentState
import sessionstate.SessionUiState

internal class ItemLabelRenderer(private val sn: SessionUiState, private val type: Int) {
    @Composable
    operator fun invoke(pVScope: LazyItemScope) {
        when (type) {
            // Type 0 puts the label for the session type into the localized partially recorded
            // message, with 8 dp of padding above and below.
            0 -> {
                val sessionType = (sn as SessionContentState).session.type
                val sessionName = sessionTypeLabel(sessionType)
                Text(
                    stringResource(R.string.maybe_partially_recorded, sessionName),
                    Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.h
                )
            }
            else -> {
                // Any other type shows the notes as they stand; both branches need sn to be a
                // SessionContentState, or the cast throws.
                Text((sn as SessionContentState).session.notes!!, style = MaterialTheme.typography.k)
            }
        }
    }
}
