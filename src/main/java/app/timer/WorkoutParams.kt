package app.timer

import timer.WorkoutTimer

/** A workout's analytics parameters, in the order readyTime, goTime, restTime, numberOfSets, name. */
fun workoutToMap(workout: WorkoutTimer): Map<String, Any?> = linkedMapOf(
    "readyTime" to workout.readyTime,
    "goTime" to workout.goTime,
    "restTime" to workout.restTime,
    "numberOfSets" to workout.numberOfSets,
    "name" to workout.name,
)
