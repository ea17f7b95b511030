package app.roadmap

import app.feature.Feature

/**
 * Ui state for the Roadmap screen
 */
data class RoadMapUiState(
    val features: List<Feature>,
    val isLoading: Boolean = false,
    val errorMessages: List<Any>
)
