package app.trainingplan

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.workout.Exercise
import java.time.LocalDate

/** One exercise test result (max reps on a date); id 0 lets SQLite assign the id. */
@Entity(tableName = "exercise_test_results")
data class ExerciseEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val date: LocalDate,
    val exercise: Exercise,
    val maxReps: Int,
)
