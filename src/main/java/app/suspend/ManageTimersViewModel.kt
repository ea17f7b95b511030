package app.suspend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.platform.ServiceFactory
import app.workout2.WorkoutRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.message.ErrorMessage

class ManageTimersViewModel(
    internal val timersRepository: WorkoutRepository,
    private val iconsRepository: ServiceFactory
) : ViewModel() {
    /**
     * Starts empty and not loading; init switches to loading at once.
     */
    internal val stateFlow = MutableStateFlow(ManageTimersViewModelState(
        emptyList<Any?>(),
        emptyList<Any?>(),
        false,
        emptyList<Any?>()
    ))

    /** UI state derived from [stateFlow]. */
    val uiState = stateFlow
        .map { it.toTimersUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, stateFlow.value.toTimersUiState())

    init { reloadTimers() }

    /**
     * Refresh the values of [timers] and [icons] from the [timersRepository] and
     * [iconsRepository], respectively.
     */
    fun reloadTimers() {
        // Mark the view model state as loading
        stateFlow.update { viewModelState ->
            viewModelState.copy(
                isLoading = true
            )
        }

        // Icons and timers load one after the other in this coroutine; isLoading stays true until
        // both finish.
        viewModelScope.launch {
            // Load the icons
            val icons = iconsRepository.loadIcons()

            // Get the current snapshot of the timer list and build the 'success' case.
            val timersResult = timersRepository.getWorkouts()

            // On failure the list becomes empty, so stale timers are replaced rather than kept.
            val timers = timersResult.getOrDefault(emptyList<Any?>()) as List<*>

            val isTimersResultDummyValue = timersResult.isFailure

            // Update the view model's state with the new values and clear the loading flag
            stateFlow.update { viewModelState ->
                viewModelState.copy(
                    timers = timers,
                    icons = icons,
                    isLoading = false
                )
            }

            // The error is appended in a second update after loading is cleared, so collectors may
            // briefly see the empty list without an error.
            if (isTimersResultDummyValue) {
                // Report that the timers could not be loaded
                stateFlow.update { viewModelState ->
                    val errorMessages = viewModelState.errorMessages +
                            ErrorMessage(
                                R.string.workout_delete_workout_error_snackbar_text,
                                UUID.randomUUID().mostSignificantBits)

                    // Errors accumulate; nothing here removes earlier messages.
                    viewModelState.copy(errorMessages = errorMessages)
                }
            }
        }
    }
}
