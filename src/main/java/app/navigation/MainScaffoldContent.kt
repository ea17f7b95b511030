/*
 * One class serves two Compose slots, and the secondary constructor used decides which. The
 * bottom-bar constructor stores the destination list, current destination, analytics logger and
 * NavHostController. The settings constructor stores the UI state, two callbacks and two
 * MutableStates. All of these go into untyped fields, and Content casts them back according to
 * mode, so each field means something different in each mode. Content gets the slot's receiver,
 * either a RowScope where it emits one BottomNavigationItem per destination, or PaddingValues
 * where it shows a spinner while loading and otherwise a LazyColumn of settings items.
 */
package app.navigation

import analytics.AnalyticsLogger
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import app.destinations.DestinationAction
import app.settingslist.SettingsListContent
import ui.workoutsettings.WorkoutsSettingsUiState

// Content slots of the main scaffold: the bottom bar items, or the settings screen body.
class MainScaffoldContent private constructor(
    private val mode: Int,
    private val listOrState: Any?,
    private val destinationOrCallback: Any?,
    private val analyticsOrCallback: Any?,
    private val controllerOrState: Any?,
    private val sharedState: MutableState<Boolean>
) {
    constructor(
        destinations: List<NavDestination>,
        currentDestination: androidx.navigation.NavDestination?,
        analytics: AnalyticsLogger,
        navController: NavHostController,
        labelState: MutableState<Boolean>
    ) : this(MODE_BOTTOM_BAR, destinations, currentDestination, analytics, navController, labelState)

    /**
     * The arguments are not stored in declaration order. editState goes into controllerOrState and
     * listState into sharedState, so SettingsListContent later receives listState as its second
     * argument and editState as its fourth.
     */
    constructor(
        uiState: WorkoutsSettingsUiState,
        onItemClick: Function1<*, Unit>,
        onItemChange: Function2<*, *, Unit>,
        listState: MutableState<Boolean>,
        editState: MutableState<*>
    ) : this(MODE_SCAFFOLD, uiState, onItemClick, onItemChange, editState, listState)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(it: Any) {
        // The caller must pass the receiver that matches the mode, RowScope for the bottom bar and
        // PaddingValues otherwise. A mismatch fails the unchecked cast at runtime.
        if (mode == MODE_BOTTOM_BAR) {
            // Receives the BottomNavigation row scope
            val destinations = listOrState as List<NavDestination>
            with(it as RowScope) {
                // The route of each entry in the current destination's hierarchy is compared with
                // destination.label. An item is therefore selected when its label matches the
                // current route or the route of any parent graph, even if the leaf route differs.
                destinations.forEach { destination ->
                    val currentDestination = destinationOrCallback as androidx.navigation.NavDestination?
                    // Selected when the destination is anywhere in the current back stack hierarchy
                    val selected = currentDestination?.hierarchy?.any { entry ->
                        entry.route == destination.label
                    } == true
                    val analytics = analyticsOrCallback as AnalyticsLogger
                    val navController = controllerOrState as NavHostController
                    // Keyed on the logger, destination and controller, so each item reuses its
                    // click handler across recompositions while those three stay the same.
                    val onClick = remember(analytics, destination, navController) {
                        DestinationAction(analytics, destination, navController, 4)
                    }

                    BottomNavigationItem(
                        icon = {
                            Icon(destination.icon, contentDescription = destination.titleRes.toString())
                        },
                        label = { Text(text = stringResource(destination.titleRes), fontSize = 9.sp) },
                        selected = selected,
                        onClick = onClick,
                        alwaysShowLabel = true
                    )
                }
            }
        } else {
            // Receives the scaffold content padding
            val paddingValues = it as PaddingValues
            val uiState = listOrState as WorkoutsSettingsUiState
            // While loading, only a spinner is shown, at the top and centered horizontally, inside
            // the scaffold padding.
            if (uiState.isLoading) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                }
            } else {
                val onItemClick = destinationOrCallback as Function1<*, Unit>
                val onItemChange = analyticsOrCallback as Function2<*, *, Unit>
                // The list content is rebuilt only when uiState or one of the callbacks changes.
                // The two MutableState objects are not keys, so changes to their values alone
                // never recreate it.
                val content = remember(uiState, onItemClick, onItemChange) {
                    SettingsListContent(
                        uiState,
                        sharedState,
                        onItemClick,
                        controllerOrState as MutableState<*>,
                        onItemChange,
                        1
                    )
                }
                // Items are spaced 16dp apart and inset a further 16dp horizontally beyond the
                // scaffold padding.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = content
                )
            }
        }
    }

    companion object {
        val MODE_BOTTOM_BAR = 0
        val MODE_SCAFFOLD = 1
    }
}
