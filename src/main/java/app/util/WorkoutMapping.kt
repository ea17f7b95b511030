package app.util

import app.workout3.WorkoutEntity
import timer.WorkoutTimer
import java.util.Date

/** The stored row of a workout; a new workout (no id) gets id 0 and the current time. */
fun WorkoutTimer.toUiModel(): WorkoutEntity = WorkoutEntity(
    id ?: 0, name, iconId, readyTime, goTime, restTime, numberOfSets, created ?: Date(), lastUse ?: Date()
)
