package librarydetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ExerciseLocalAdapter
import app.workout.Exercise
import app.workout.ExerciseTestResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

/** What the detail's input dialogs show: the exercise, its kept max reps, the typed text. */
data class LibraryDetailUiState(
    val exercise: Exercise,
    val kept: ExerciseTestResult? = null,
    val input: String = "",
    val inputRefused: Boolean = false,
)

/**
 * An exercise's detail (the exercise named by the intent's [EXERCISE_KEY] extra). The value its
 * dialogs save is the exercise's max reps, kept as today's test result; removing it deletes that
 * result, and the kept value falls back to the newest result left.
 */
class LibraryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val exerciseRepository: ExerciseLocalAdapter,
) : ViewModel() {
    /**
     * A missing extra falls back to the first exercise; a name no exercise has makes valueOf
     * throw.
     */
    private val exercise: Exercise =
        savedStateHandle.get<String>(EXERCISE_KEY)?.let { Exercise.valueOf(it) } ?: Exercise.entries.first()

    private val state = MutableStateFlow(LibraryDetailUiState(exercise))
    val uiState: StateFlow<LibraryDetailUiState> = state

    init {
        // The kept value loads once here; after that only save and remove reload it.
        viewModelScope.launch { reload() }
    }

    // The two dialogs' handlers: both edit the same kept value.
    fun onFirstDialogInputChanged(value: String) = onInput(value)

    fun onFirstDialogInputSaveClick() = save()

    fun onFirstDialogInputRemoveClick() = remove()

    fun onFirstDialogInputFlow(value: String) = onInput(value)

    fun onFirstDialogSaveFlow() = save()

    fun onFirstDialogRemoveFlow() = remove()

    private fun onInput(value: String) {
        state.update { it.copy(input = value, inputRefused = false) }
    }

    /** An empty (or not whole, not positive) value is refused; otherwise it replaces today's result. */
    private fun save() {
        // " 12 " gives 12; "0", "-3", "1.5" and "" are refused.
        val reps = state.value.input.trim().toIntOrNull()
        if (reps == null || reps <= 0) {
            state.update { it.copy(inputRefused = true) }
            return
        }
        viewModelScope.launch {
            val today = LocalDate.now()
            // Only a result dated today is replaced, so saving twice today leaves one result for
            // today, and older results stay.
            state.value.kept?.takeIf { it.date == today }?.let { exerciseRepository.deleteTestResult(it) }
            exerciseRepository.saveTestResult(ExerciseTestResult(today, exercise, reps))
            // The typed text is cleared only once the result is stored.
            state.update { it.copy(input = "") }
            reload()
        }
    }

    private fun remove() {
        // With nothing kept there is nothing to remove.
        val kept = state.value.kept ?: return
        viewModelScope.launch {
            exerciseRepository.deleteTestResult(kept)
            reload()
        }
    }

    private suspend fun reload() {
        // A failed read counts as no results, so the kept value becomes null.
        val results = exerciseRepository.getTestResults(exercise).getOrNull().orEmpty()
        // The newest date wins; on a tie, the first one listed.
        state.update { it.copy(kept = results.maxByOrNull { result -> result.date }) }
    }

    companion object {
        const val EXERCISE_KEY = "exercise"
    }
}
