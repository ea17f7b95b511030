/*
 * Deletes one row by its primary key, with the table and key type chosen by kind. Room calls
 * createQuery for the SQL and bind for each entity.
 */
package app.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.trainingplan.CompletedWorkoutSessionEntity
import app.trainingplan.ExerciseEntity
import app.trainingplan.TrainingPlanEntity
import app.workout3.WorkoutEntity

/**
 * Deletion adapter by primary key; kind picks the table: 3 workouts, 4 completed sessions,
 * 5 exercise test results, 6 training plans.
 */
class DatabaseStatement(database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * Kind 6, like any number other than 3, 4 or 5, falls to training_plans.
     */
    override fun createQuery(): String = when (kind) {
        3 -> "DELETE FROM `workouts` WHERE `id` = ?"
        4 -> "DELETE FROM `completed_workout_sessions` WHERE `id` = ?"
        5 -> "DELETE FROM `exercise_test_results` WHERE `id` = ?"
        else -> "DELETE FROM `training_plans` WHERE `id` = ?"
    }

    /**
     * Fills the single ? placeholder; the entity must be of the type that matches kind, otherwise
     * the cast throws ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            // Workout and exercise ids are numeric and bound as longs.
            3 -> statement.bindLong(1, (entity as WorkoutEntity).id.toLong())
            // Session and plan ids are text and bound as strings.
            4 -> statement.bindString(1, (entity as CompletedWorkoutSessionEntity).id)
            5 -> statement.bindLong(1, (entity as ExerciseEntity).id.toLong())
            else -> statement.bindString(1, (entity as TrainingPlanEntity).id)
        }
    }
}
