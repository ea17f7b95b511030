package app.habit

/**
 * An entry of the Compose TV home's grid (tv/home): a workout ([timer.WorkoutTimer]), the breathing
 * timer ([app.breathing.state.BreathingTimer]), the stopwatch (tv.home.MovieStatusUnwatched) or the
 * create entry (tv.home.MovieStatusWatched). The name is shown on its card.
 */
interface MovieStatus {
    val name: String
}
