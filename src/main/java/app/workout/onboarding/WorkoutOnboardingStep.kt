package app.workout.onboarding

/** The onboarding steps in order: choose exercises, record their max reps, set their goals. */
enum class WorkoutOnboardingStep {
    /**
     * The steps run in declaration order, so a new step goes where it occurs.
     */
    EXERCISE_SELECTION,
    MAX_REPS_INPUT,
    GOAL_REPS_INPUT,
}
