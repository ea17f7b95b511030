package app.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of a TV list showing [title]; selecting it runs [onClick]. */
@Composable
fun TvListItem(modifier: Modifier, title: String, onClick: () -> Unit) {
    // clickable follows the caller's modifier, so the click area is only what lies inside any
    // padding the caller set.
    ListItem(headlineContent = { Text(title) }, modifier = modifier.clickable(onClick = onClick))
}
