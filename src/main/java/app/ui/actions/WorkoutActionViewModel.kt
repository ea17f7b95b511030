package app.ui.actions

import androidx.lifecycle.ViewModel
import app.workout2.WorkoutRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import timer.WorkoutTimer

class WorkoutActionViewModel(
    val workoutRepository: WorkoutRepository,
) : ViewModel() {
    /**
     * Carries one-off create events such as WorkoutCreated to the screen that listens for them.
     */
    val eventFlow: MutableLiveData<CreateWorkoutEvent> = MutableLiveData()

    /** Saves the form's workout (the TV form's click handler calls this), then sends WorkoutCreated. */
    suspend fun save(workout: WorkoutTimer) = WorkoutSaveEffect(this, workout).invoke(viewModelScope)
}
