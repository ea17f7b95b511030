/*
 * Emits one Tab per screen into a TabRow scope, as a callable object built with the row's state
 * and then invoked with the scope.
 */
package app.ui.home

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Tab
import androidx.tv.material3.TabRowScope
import androidx.tv.material3.Text
import app.ui.screens.Screen

class TabRowContent(
    val screens: ArrayList<Screen>,
    val focusRequesters: List<FocusRequester>,
    val selectedIndex: Int,
    val onScreenSelected: (Screen) -> Unit,
    val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(tabRowScope: TabRowScope) {
        // key(index) ties each tab's composition to its position.
        screens.forEachIndexed { index, item ->
            key(index) {
                // Focusing a tab selects its screen at once, while clicking only moves focus down
                // into the content.
                tabRowScope.Tab(
                    selected = index == selectedIndex,
                    onFocus = { onScreenSelected(item) },
                    // index 0 of focusRequesters belongs to the leading button
                    modifier = Modifier
                        .height(32.dp)
                        .focusRequester(focusRequesters[index + 1]),
                    onClick = { focusManager.moveFocus(FocusDirection.Down) }
                ) {
                    // The screen's title is a string resource id.
                    Text(text = stringResource(item.title()))
                }
            }
        }
    }
}
