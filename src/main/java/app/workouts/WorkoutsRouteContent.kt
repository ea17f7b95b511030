package app.workouts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.compose.util.call
import app.settings.TodayContent
import app.today.TodayViewModel

/**
 * Content of the workouts route: marks the screen shown (as the other routes do) and draws the
 * today screen.
 */
class WorkoutsRouteContent(
    private val shownState: MutableState<Boolean>,
    private val viewModel: TodayViewModel,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Set on every run of the content, recompositions included, so the flag is true whenever
        // this route draws.
        shownState.value = true
        composer.call { TodayContent(viewModel) }
    }
}
