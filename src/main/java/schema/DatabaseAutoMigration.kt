package schema

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One schema step, picked by kind: 0 adds the workout name (version 1 to 2); the automatic steps
 * from version 2 on create the tables that the step's target version has and the file lacks.
 */
class DatabaseAutoMigration(startVersion: Int, endVersion: Int, val kind: Int) :
    Migration(startVersion, endVersion) {
    /**
     * The no-argument form migrates version 4 to 5 with kind 3, so it runs the create-table step.
     */
    constructor() : this(4, 5, 3)

    override fun migrate(db: SupportSQLiteDatabase) {
        if (kind == 0) {
            db.execSQL("ALTER TABLE workouts ADD COLUMN name TEXT")
            return
        }
        // Every statement is CREATE TABLE IF NOT EXISTS, so existing tables stay as they are and
        // get no new columns.
        for (sql in WorkoutsDatabaseOpenDelegate.CREATE_TABLES) {
            db.execSQL(sql)
        }
    }
}
