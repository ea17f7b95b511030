package app.workout

/** Phases of an interval workout, in the order the timer screen's colours and clicks rely on (by ordinal). */
enum class TimerState { INIT, READY, GO, REST, PAUSE, DONE }
