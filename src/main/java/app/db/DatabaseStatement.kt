package app.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Delete statement of the training plan DAO (kind 6): removes one plan by id.
 */
class DatabaseStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM training_plans WHERE id = ?"
}
