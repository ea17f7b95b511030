/*
 * Collects the view model's UI state into a UiStateCollector bound to the activity, suspending
 * while collection runs.
 */
package tv.home2

import app.stopwatch.UiStateCollector
import com.melrelia.tabits.presentation.home.tv.TvHomeActivity

suspend fun tvHomeObserveCoroutine(tvHomeActivity: TvHomeActivity): Any? {
    val value = tvHomeActivity.viewModelDelegate.value

    val collector = UiStateCollector(tvHomeActivity, 12)


    return value.uiState
        .collect(collector)
}
