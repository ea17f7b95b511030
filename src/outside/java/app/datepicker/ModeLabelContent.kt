/*
 * Renders one row for an ActivityState. The row shows a 16 dp circular marker, coloured by the
 * state's Mcolor for the given selected flag, followed by a text label chosen by the state's
 * ordinal. The row is padded 24 dp horizontally and 16 dp vertically and centres both children
 * vertically, so the marker lines up with the text whatever its height.
 */
package app.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.habit.model.ActivityState
import app.ui.theme.Mcolor

class ModeLabelContent(
    @JvmField val mode: ActivityState,
    @JvmField val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 状態を表す色付きのマーカー
            Box(
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp)
                    .background(mode.Mcolor(selected), CircleShape),
            )

            // The label follows the ordinal position, not the constant itself, so reordering the
            // ActivityState entries changes which text each state shows. Every ordinal of 3 or
            // more shares the last label.
            val string = when (mode.ordinal) {
                0 -> 2131886136
                1 -> 2131886133
                2 -> 2131886134
                else -> 2131886135
            }
            val labelText = stringResource(string)

            // The 8 dp start padding is the only gap between marker and text, because the row uses
            // Start arrangement with no spacing.
            Text(
                text = labelText,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
