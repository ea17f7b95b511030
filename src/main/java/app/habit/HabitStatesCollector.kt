/*
 * Turns one combined emission of per-habit load results into a map from habit id to logs, with
 * loading and failed results giving empty lists. For each result it also adds or removes this
 * map's habit ids in the view model's loading set.
 */
package app.habit

import app.common.LoadResult
import app.habit.model.HabitLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

internal class HabitStatesCollector(
    private val habitLogFlows: Map<String, Flow<LoadResult<List<HabitLog>>>>,
    private val viewModel: HabitListViewModel,
) {
    // Pairs every habit id with its logs and keeps the loading ids in step with the results.
    fun collect(results: Array<LoadResult<List<HabitLog>>>): Map<String, List<HabitLog>> {
        val habitIds = habitLogFlows.keys
        val logs = results.map { result ->
            when (result) {
                is LoadResult.Error -> {
                    viewModel._loadingHabitIds.update { it - habitLogFlows.keys }
                    emptyList()
                }
                // Each update covers every id in this map, so the last result in the array decides
                // whether those ids end up marked as loading.
                LoadResult.Loading -> {
                    viewModel._loadingHabitIds.update { it + habitLogFlows.keys }
                    emptyList()
                }
                is LoadResult.Success -> {
                    viewModel._loadingHabitIds.update { it - habitLogFlows.keys }
                    result.data
                }
            }
        }
        // Results follow the order of habitLogFlows.values, which matches the key order, so zip
        // pairs each id with its own logs.
        return habitIds.zip(logs).toMap()
    }
}
