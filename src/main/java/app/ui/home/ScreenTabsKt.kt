/*
 * Draws the home tab row: a leading profile button, the tabs for every visible screen, and a logo
 * pushed to the far end. visibleScreens and focusRequesters are built once at top level and shared
 * by default. Requester 0 goes to the profile button and requester i+1 to tab i. Selection comes
 * in as an index and choices go out through onScreenSelection, while SelectedTabIndicator and
 * TabRowContent draw the indicator and the tabs.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.TabRow
import app.ui.components.HomeLogo
import app.ui.components.ProfileButton
import app.ui.screens.Screen

/**
 * Screens whose visible flag is set, in enum order; tab indices are positions in this list.
 */
val visibleScreens = Screen.entries.toList().filterTo(ArrayList()) { it.visible }
// One focus requester per tab, plus one at index 0 for the leading button
val focusRequesters: List<FocusRequester> = List(visibleScreens.size + 1) { FocusRequester() }

/**
 * The default for focusRequesters names the top-level list in full because the parameter shadows
 * it.
 */
@Composable
fun ScreenTabRow(
    modifier: Modifier,
    selectedIndex: Int,
    screens: ArrayList<Screen> = visibleScreens,
    focusRequesters: List<FocusRequester> = remember { app.ui.home.focusRequesters },
    onScreenSelection: (Screen) -> Unit
) {
    val focusManager = LocalFocusManager.current
    Box(modifier = modifier) {
        // focusRestorer sends focus that enters the row back to the child that last held it,
        // rather than to the first one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .background(MaterialTheme.colorScheme.background)
                .focusRestorer(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Highlighted when selectedIndex is -1, meaning the current route is none of the
            // visible tabs.
            ProfileButton(
                selected = selectedIndex == -1,
                onClick = { onScreenSelection(Screen.Profile) },
                modifier = Modifier
                    .size(32.dp)
                    .focusRequester(focusRequesters[0])
                    .semantics { role = Role.Button }
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Tracks whether the TabRow holds focus; the indicator reads this in place of the
                // flag the TabRow supplies.
                val isFocused = remember { mutableStateOf(false) }
                Spacer(modifier = Modifier.width(20.dp))
                TabRow(
                    selectedTabIndex = selectedIndex,
                    modifier = Modifier.onFocusChanged { isFocused.value = it.hasFocus },
                    separator = { Spacer(modifier = Modifier.width(12.dp)) },
                    indicator = { tabPositions, doesTabRowHaveFocus ->
                        SelectedTabIndicator(selectedIndex, isFocused)(tabPositions, doesTabRowHaveFocus)
                    }
                ) {
                    TabRowContent(
                        screens,
                        focusRequesters,
                        selectedIndex,
                        onScreenSelection,
                        focusManager
                    )(this)
                }
            }
            // The weight takes all leftover width, which pushes the logo to the end.
            Spacer(modifier = Modifier.weight(1f))
            HomeLogo(
                modifier = Modifier
                    .alpha(0.75f)
                    .padding(end = 8.dp)
            )
        }
    }
}
