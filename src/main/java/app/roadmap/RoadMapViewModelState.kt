/*
 * Same fields as RoadMapUiState; loading defaults to false.
 */
package app.roadmap

import app.feature.Feature

data class RoadMapViewModelState(
    val features: List<Feature>,
    val isLoading: Boolean = false,
    val errorMessages: List<Any>
)
