package app.workout

/** Exercise of a training plan or test, stored by its name. */
enum class Exercise {
    /**
     * Stored by name, so renaming or removing a constant breaks values already saved.
     */
    PUSH_UP,
    PULL_UP,
    SQUAT,
    DIP,
}
