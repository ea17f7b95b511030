package app.homeactions

import timer.WorkoutTimer

/** What the main screen asks its activity to do. */
sealed class HomeAction {
    class BreathingClicked(val id: String) : HomeAction()
    class WorkoutClicked(val workout: WorkoutTimer) : HomeAction()
    object OpenSettings : HomeAction()
    object CreateWorkout : HomeAction()
    object OpenStopwatch : HomeAction()
    object SwitchToTv : HomeAction()
    object OpenLibrary : HomeAction()
}
