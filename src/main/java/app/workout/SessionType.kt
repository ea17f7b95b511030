package app.workout

/** Kind of a planned training session, stored by its name. */
enum class SessionType {
    /**
     * Stored by name, so renaming a constant breaks values already saved.
     */
    STRENGTH,
    VOLUME,
    RECOVERY,
    TEST,
}
