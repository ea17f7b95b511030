package app.ui.actions

import androidx.lifecycle.ViewModel
import app.workout2.WorkoutRepository
import lifecycle.M_2

class WorkoutActionViewModel(
    val workoutRepository: WorkoutRepository,
) : ViewModel() {
    /**
     * Carries one-off create events such as WorkoutCreated to the screen that listens for them.
     */
    val eventFlow: M_2<CreateWorkoutEvent> = M_2()
}
