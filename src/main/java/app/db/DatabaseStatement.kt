package app.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Delete statements by id: kind 3 removes one workout (workouts DAO), kind 6 one training plan.
 */
class DatabaseStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        if (kind == 3) "DELETE FROM workouts WHERE id = ?" else "DELETE FROM training_plans WHERE id = ?"
}
