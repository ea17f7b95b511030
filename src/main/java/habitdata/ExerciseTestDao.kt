/*
 * Reads and writes a table of exercise test results (id, date, exercise, max reps) through the
 * Room runtime on a workouts database. getTestResults binds the exercise to a one-argument query,
 * runs it through CoroutinesRoom outside a transaction and maps each row to an ExerciseEntity.
 * insert and delete both hand Room an ExerciseWriteTask that holds this DAO and the result, run
 * inside a transaction.
 */
package habitdata

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.room.DbInsertAdapter
import app.db.DatabaseStatement
import app.trainingplan.ExerciseEntity
import app.trainingplan.ExerciseWriteTask
import app.workout.Exercise
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import convert.TypeConverters
import java.util.concurrent.Callable

/** DAO of the exercise_test_results table; dates are stored as ISO text through [converter]. */
class ExerciseTestDao(@JvmField val database: WorkoutsDatabase_Impl) {
    @JvmField val converter = TypeConverters(18)

    @JvmField val insertAdapter = DbInsertAdapter(this, database, 6)

    @JvmField val deletionAdapter = DatabaseStatement(database, 5)

    /** The stored results of [exercise], newest first. */
    suspend fun getTestResults(exercise: Exercise): List<ExerciseEntity> {
        // The exercise is stored and matched by its enum name, which is also what Exercise.valueOf
        // reads back below.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM exercise_test_results WHERE exercise = ? ORDER BY date DESC", 1)
        statement.bindString(1, exercise.name)
        // The Callable runs only when CoroutinesRoom executes it, so the statement stays bound
        // until then; the cancellation signal lets the query stop if the coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val dateIndex = getColumnIndexOrThrow(cursor, "date")
                val exerciseIndex = getColumnIndexOrThrow(cursor, "exercise")
                val maxRepsIndex = getColumnIndexOrThrow(cursor, "maxReps")
                // Sized to the row count so the list never grows while rows are added.
                val list = ArrayList<ExerciseEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    // Exercise.valueOf throws for a stored name that matches no constant, which
                    // fails the whole read.
                    list.add(
                        ExerciseEntity(
                            cursor.getInt(idIndex),
                            converter.parseDate(cursor.getString(dateIndex)),
                            Exercise.valueOf(cursor.getString(exerciseIndex)),
                            cursor.getInt(maxRepsIndex)
                        )
                    )
                }
                list
            } finally {
                // Runs on success and failure alike, so the cursor is closed and the pooled
                // statement returned either way.
                cursor.close()
                statement.release()
            }
        })
    }

    /**
     * The last argument picks the task's action: 0 here, 1 in delete.
     */
    suspend fun insert(result: ExerciseEntity) {
        CoroutinesRoom.execute(database, true, ExerciseWriteTask(this, result, 0))
    }

    suspend fun delete(result: ExerciseEntity) {
        CoroutinesRoom.execute(database, true, ExerciseWriteTask(this, result, 1))
    }
}
