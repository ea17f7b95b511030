/*
 * Gives Room's open helper the schema steps for version 7. createAllTables runs each statement of
 * CREATE_TABLES, dropAllTables drops each name in TABLES, and onOpen starts change tracking each
 * time the file is opened. DatabaseAutoMigration also reads CREATE_TABLES for its automatic steps.
 * Because every statement says IF NOT EXISTS, rerunning the list on an existing file adds only the
 * tables it lacks and leaves present tables and their rows as they are. It also means a changed
 * column list for an existing table is not applied this way.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

/**
 * Creates and drops the twelve tables of schema version 7.
 */
class WorkoutsDatabaseOpenDelegate(val database: WorkoutsDatabase) : RoomOpenHelper.Delegate(7) {
    /**
     * Runs the statements in list order. No statement refers to another table, so creation order
     * does not matter. A statement that throws stops the loop, and the later tables are not
     * created.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (sql in CREATE_TABLES) {
            db.execSQL(sql)
        }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            // The name is quoted with backticks as in CREATE_TABLES. IF EXISTS lets the loop run
            // on a file that lacks some of the tables.
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    // RoomOpenHelper itself runs the builder's callbacks after these; the invalidation tracker
    // (which Room does not start on its own) is started on each open.
    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * Runs on each open. The cast expects the database passed to the constructor to be the
     * WorkoutsDatabase_Impl; any other WorkoutsDatabase throws ClassCastException here.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        (database as WorkoutsDatabase_Impl).initInvalidationTracker(db)
    }

    companion object {
        /**
         * Both lists hold the same twelve tables in the same order. A new table needs its name
         * here and its statement in CREATE_TABLES, or it will be created but never dropped, or
         * dropped but never created.
         */
        val TABLES = listOf(
            "workouts", "local_notification", "habits", "habit_logs", "exercise_test_results",
            "completed_workout_sessions", "training_plans", "training_plan_sessions",
            "training_plan_exercises", "training_plan_sets", "user_profile", "reminders",
        )

        /** Column lists follow the INSERT, UPDATE and SELECT statements of the DAOs. */
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `iconId` TEXT, `readyTime` INTEGER NOT NULL, `goTime` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, `numberOfSets` INTEGER NOT NULL, `created` INTEGER NOT NULL, `lastUse` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `local_notification` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `subtype` TEXT, `scheduledTime` INTEGER, `iteration` INTEGER, `repeatingSettings` TEXT, `contentId` TEXT, `data1` TEXT, `data2` TEXT, `data3` TEXT, `data4` TEXT)",
            "CREATE TABLE IF NOT EXISTS `habits` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `color` TEXT NOT NULL, `icon` TEXT NOT NULL, `startDate` TEXT NOT NULL, `isArchived` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `habit_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `habitId` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `exercise_test_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `exercise` TEXT NOT NULL, `maxReps` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `completed_workout_sessions` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `completedAt` TEXT NOT NULL, `plannedWorkoutId` TEXT, `notes` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `training_plans` (`id` TEXT NOT NULL, `week` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `training_plan_sessions` (`planId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `notes` TEXT, PRIMARY KEY(`planId`, `sessionId`))",
            "CREATE TABLE IF NOT EXISTS `training_plan_exercises` (`planId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `exercise` TEXT NOT NULL, `totalReps` INTEGER NOT NULL, PRIMARY KEY(`planId`, `sessionId`, `exercise`))",
            "CREATE TABLE IF NOT EXISTS `training_plan_sets` (`planId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `exercise` TEXT NOT NULL, `setIndex` INTEGER NOT NULL, `reps` INTEGER NOT NULL, `isFailureSet` INTEGER NOT NULL, `restSeconds` INTEGER NOT NULL, PRIMARY KEY(`planId`, `sessionId`, `exercise`, `setIndex`))",
            "CREATE TABLE IF NOT EXISTS `user_profile` (`userId` TEXT NOT NULL, `name` TEXT NOT NULL, `goals` TEXT NOT NULL, `currentMaxReps` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `reminders` (`id` TEXT NOT NULL, `label` TEXT, `scheduledTime` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isRepeating` INTEGER NOT NULL, `repeatDaysOfWeek` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `repeatInterval` TEXT, `repeatFrequency` INTEGER, `repeatEndDate` TEXT, `repeatMaxOccurrences` INTEGER, PRIMARY KEY(`id`))",
        )
    }
}
