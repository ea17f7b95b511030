package app.habit.model

/** A day's activity state; UNBORN marks days before the account existed. */
enum class ActivityState {
    SUCCESS,
    NEUTRAL,
    FAIL,
    EMPTY,
    UNBORN,
}
