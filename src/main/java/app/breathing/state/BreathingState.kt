package app.breathing.state

/**
 * The phases of the breathing exercise in cycle order: not started, warm-up, then breathe in, hold
 * and breathe out, after which the cycle returns to breathing in.
 */
enum class BreathingState { INIT, WARM_UP, BREATHE_IN, HOLD_IN, BREATHE_OUT }
