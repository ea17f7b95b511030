package app.roadmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.Feature
import com.melrelia.tabits.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The roadmap: the features still in the works, the ones the Labs page lets users try early
 * (new habits, workouts, reminders).
 */
class RoadMapViewModel : ViewModel() {
    internal val state = MutableStateFlow(
        RoadMapViewModelState(
            features = listOf(
                Feature(R.string.new_habits, R.string.roadmap_new_habits),
                Feature(R.string.workouts, R.string.roadmap_workouts),
                Feature(R.string.reminders, R.string.roadmap_reminders),
            ),
            errorMessages = emptyList(),
        )
    )

    /**
     * Eagerly starts the mapping at once. The initial value is built from state.value so that
     * reads before the first mapping already match it.
     */
    val uiState: StateFlow<RoadMapUiState> = state
        .map { RoadMapUiState(it.features, it.isLoading, it.errorMessages) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RoadMapUiState(state.value.features, state.value.isLoading, state.value.errorMessages))

    /** Removes the message with this id (shown and dismissed). */
    fun dismissErrorMessage(id: Long) {
        // Only ErrorMessage entries have an id to match; other entries always stay. An unknown id
        // leaves the state equal, and the flow emits nothing new.
        state.update { it.copy(errorMessages = it.errorMessages.filterNot { message -> (message as? app.message.ErrorMessage)?.id == id }) }
    }
}
