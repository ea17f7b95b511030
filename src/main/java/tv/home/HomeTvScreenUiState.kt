/*
 * Screen state: the items to show and whether they are still loading.
 */
package tv.home

import app.habit.MovieStatus

data class HomeTvScreenUiState(
    val timers: List<MovieStatus>,
    val loading: Boolean
)
