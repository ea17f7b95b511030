package app.workout2

/**
 * Repository of the breathing timers, built by the graph with no dependencies; its readers (the
 * breathing and TV home view models) are not in the build yet.
 */
class BreathingTimerRepository
