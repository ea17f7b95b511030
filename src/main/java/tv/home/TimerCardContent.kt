package tv.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.habit.MovieStatus
import com.melrelia.tabits.R

/**
 * A grid card's face: a dark overlay that fades to 0.6 while the card has focus (0.2 otherwise) and
 * the entry's label, "New timer" and "Stopwatch" for those entries, the timer's name for the rest.
 */
@Composable
fun TimerCardContent(timer: MovieStatus, isFocused: MutableState<Boolean>) {
    // Animates toward the new target each time focus changes, rather than jumping.
    val overlayAlpha by animateFloatAsState(if (isFocused.value) 0.6f else 0.2f, label = "")
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Box draws children in order, so the overlay sits under the label.
        Box(Modifier.fillMaxSize().alpha(overlayAlpha).background(Color.Black))
        // The two special entries are matched by type first; every other entry shows its own name.
        val label = when (timer) {
            is MovieStatusWatched -> stringResource(R.string.new_timer)
            is MovieStatusUnwatched -> stringResource(R.string.stopwatch)
            else -> timer.name
        }
        Text(label, style = MaterialTheme.typography.titleMedium.copy(color = Color.White))
    }
}
