/*
 * Maps a row of the workouts table, offers a shorter constructor for new rows, and turns a row
 * into a WorkoutTimer with a fallback name and icon.
 */
package app.workout3

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import timer.WorkoutTimer

@Entity(tableName = "workouts")
data class WorkoutEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val name: String?,
    val iconId: String?,
    val readyTime: Long,
    val goTime: Long,
    val restTime: Long,
    val numberOfSets: Int,
    val created: Date,
    val lastUse: Date
) {
    constructor(
        numberOfSets: Int, goTime: Long, restTime: Long,
        name: String?, iconId: String?
    ) : this(
        0,
        name, iconId,
        10L, goTime, restTime,
        numberOfSets,
        Date(),
        Date()
    )

    fun toWorkout(): WorkoutTimer {
        // A null or empty name becomes text built from the timings, for example "30 - 10 x 8" for
        // goTime 30, restTime 10 and 8 sets; an empty icon id falls back to "ic_workout_1".
        return WorkoutTimer(
            id,
            if (name.isNullOrEmpty()) "${goTime} - $restTime x $numberOfSets"
            else name,
            if (iconId.isNullOrEmpty()) "ic_workout_1" else iconId,
            readyTime, goTime, restTime, numberOfSets,
            created, lastUse
        )
    }

    override fun toString(): String =
        "DbWorkoutTimer(id=$id, name=$name, iconId=$iconId, readyTime=$readyTime, goTime=$goTime" +
            ", restTime=$restTime, numberOfSets=$numberOfSets, created=$created, lastUse=$lastUse)"
}
