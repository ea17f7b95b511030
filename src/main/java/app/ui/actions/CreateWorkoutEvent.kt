package app.ui.actions

/** One-off events of the TV create form. */
sealed interface CreateWorkoutEvent {
    /** The workout was saved: the form closes with RESULT_OK. */
    data object WorkoutCreated : CreateWorkoutEvent
}
