package library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout.Exercise
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The exercise library: every exercise the app knows, and the one the user opens. */
class LibraryViewModel : ViewModel() {
    val exercises: StateFlow<List<Exercise>> = MutableStateFlow(Exercise.entries.toList())

    /**
     * Buffered so a tap queues instead of suspending; each exercise goes to one collector and is
     * not replayed once taken.
     */
    private val openedExercises = Channel<Exercise>(Channel.BUFFERED)

    /** Each exercise the user taps, once, for the screen to open its detail. */
    val openDetail: Flow<Exercise> = openedExercises.receiveAsFlow()

    fun onItemClick(exercise: Exercise) {
        viewModelScope.launch { openedExercises.send(exercise) }
    }
}
