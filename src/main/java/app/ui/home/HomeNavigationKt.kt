/*
 * Builds the home screen: a box that reacts to the Back key, holding a nav host for the home graph
 * with the tab row above it. HomeBackHandler owns the nav controller and maps its current route to
 * a tab index. That index drives the tab row's selection. Together with focus flags from the
 * content and the tab row, it decides whether Back leaves home or only pulls focus up to the tabs.
 */
package app.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.components.DpInsets
import app.ui.screens.Screen
import app.ui.screens.homeNavGraph

/**
 * Padding of 58dp left and right and 16dp top and bottom, which rememberTabBounds turns into
 * insets.
 */
internal val contentPadding = PaddingValues(
    horizontal = 58.dp,
    vertical = 16.dp
)

/**
 * Only the key-up of Back counts as a press: it calls onBackPressed and returns true to consume
 * the event, while other keys return false and keep travelling. The key handler comes before the
 * caller's modifier.
 */
@Composable
fun KeyHandledBox(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier.onKeyEvent {
            if (it.key == Key.Back && it.type == KeyEventType.KeyUp) {
                onBackPressed()
                true
            } else {
                false
            }
        }.then(modifier),
        content = { content() }
    )
}

@Composable
internal fun HomeNavHost(
    modifier: Modifier,
    onNavigate: (String) -> Unit,
    navController: NavHostController,
    isComingBackFromDifferentScreen: Boolean
) {
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route(),
        modifier = modifier
    ) {
        homeNavGraph(onNavigate)
    }
}

@Composable
internal fun HomeBackHandler(
    isComingBackFromDifferentScreen: Boolean,
    resetIsComingBackFromDifferentScreen: () -> Unit,
    onBackPressed: () -> Unit
) {
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current
    val navController = rememberNavController()
    var isTabRowItemFocused by remember { mutableStateOf(true) }
    var isContentFocused by remember { mutableStateOf(false) }
    // Null until the first back stack entry arrives, which makes selectedTabIndex -1.
    var currentRoute by remember { mutableStateOf<String?>(null) }

    // -1 when the current route is not one of the visible tabs
    val selectedTabIndex by remember(currentRoute) {
        derivedStateOf { visibleScreens.indexOfFirst { it.route() == currentRoute } }
    }

    // Runs once for the life of this composition and keeps currentRoute in step with every
    // navigation, including ones made by focusing a tab.
    LaunchedEffect(Unit) {
        navController.currentBackStackEntryFlow.collect { currentRoute = it.destination.route }
    }

    // Back leaves home only when the tab row has focus, the content has none, and the first tab or
    // no visible tab is selected. Example: with focus inside tab 0's content, the first Back pulls
    // focus up to the row, and the second exits.
    KeyHandledBox(
        onBackPressed = {
            if (isTabRowItemFocused && !isContentFocused && selectedTabIndex <= 0) {
                onBackPressed()
            } else {
                // Focus goes up to the tab row, as the flags then say.
                focusManager.moveFocus(FocusDirection.Up)
                isContentFocused = false
                isTabRowItemFocused = true
            }
        }
    ) {
        // When the flag turns true, focus moves up toward the tab row and the flag is reset, so
        // the next return can trigger this again.
        LaunchedEffect(isComingBackFromDifferentScreen) {
            if (isComingBackFromDifferentScreen) {
                focusManager.moveFocus(FocusDirection.Up)
                resetIsComingBackFromDifferentScreen()
            }
        }

        // The content is composed before the tab row, so the Box draws the row over it.
        HomeNavHost(
            modifier = Modifier
                .fillMaxSize()
                .onFocusChanged { isContentFocused = it.hasFocus },
            onNavigate = { route -> navController.navigate(route) },
            navController = navController,
            isComingBackFromDifferentScreen = isComingBackFromDifferentScreen
        )

        ScreenTabRow(
            modifier = Modifier.onFocusChanged { isTabRowItemFocused = it.hasFocus },
            selectedIndex = selectedTabIndex,
            onScreenSelection = { screen -> navController.navigate(screen.route()) }
        )
    }
}

/**
 * Insets for the tab area, computed once: with 58dp/16dp padding this gives 66dp start, 16dp top,
 * 66dp end and 16dp bottom in either layout direction.
 */
@Composable
fun rememberTabBounds(): DpInsets {
    val layoutDirection = LocalLayoutDirection.current
    return remember {
        val start = contentPadding.calculateStartPadding(layoutDirection)
        val end = contentPadding.calculateEndPadding(layoutDirection) + 8.dp
        DpInsets(
            start + 8.dp,
            contentPadding.calculateTopPadding(),
            end,
            contentPadding.calculateBottomPadding()
        )
    }
}
