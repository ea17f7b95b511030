package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import tv.home.AnimatedGridContent
import tv.home.NavigationHandler
import tv.home.TvHomeViewModel

/** The TV home's destinations: the profile page and the home grid of timers. */
fun NavGraphBuilder.homeNavGraph(onNavigate: (String) -> Unit) {
    // The profile page's content (app.profile.ProfileContent, missing) is not written: an empty page.
    composable(Screen.Profile.route()) { Box(Modifier) }
    composable(Screen.Home.route()) { HomeGrid() }
}

/** The timers of the activity's TvHomeViewModel in a 4-column grid under the tab row; a click opens the timer's screen. */
@Composable
private fun HomeGrid() {
    val context = LocalContext.current
    // Scoped to the activity, not the nav entry, so the grid shares the activity's model. The cast
    // throws if the context is not a ComponentActivity.
    val viewModel = viewModel<TvHomeViewModel>(viewModelStoreOwner = context as ComponentActivity)
    val state by viewModel.uiState.collectAsState()
    val gridState = rememberLazyGridState()
    // Keyed on context and grid state, so the content keeps its identity across recompositions.
    // The 4 is the column count.
    val content = remember(context, gridState) { AnimatedGridContent(4, gridState, NavigationHandler(context)) }
    // A new timers list animates in as a content change. The top padding keeps the grid below the
    // tab row.
    AnimatedContent(targetState = state.timers, modifier = Modifier.padding(start = 50.dp, top = 64.dp, end = 50.dp)) {
        content(this, it)
    }
}
