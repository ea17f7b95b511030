package com.melrelia.tabits.local.datasource.data.impl

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.data.room.HabitDao
import app.trainingplan.TrainingPlanDao
import habitdata.ExerciseTestDao
import habitdata.HabitLogDao
import notifications.LocalNotificationDao
import app.trainingplan.ViewModelProviderCache
import plandata.UserProfileDao
import reminders.ReminderDao
import schema.DatabaseAutoMigration
import app.workout3.DateRepository

/**
 * The app's Room database (file "workouts-db", version 7); WorkoutsDatabase_Impl implements it and
 * ServiceFactory.getDatabase builds the one instance.
 */
abstract class WorkoutsDatabase : RoomDatabase() {
    abstract fun workoutDao(): DateRepository

    abstract fun habitDao(): HabitDao

    abstract fun habitLogDao(): HabitLogDao

    abstract fun exerciseTestDao(): ExerciseTestDao

    abstract fun trainingPlanDao(): TrainingPlanDao

    abstract fun completedSessionDao(): ViewModelProviderCache

    abstract fun userProfileDao(): UserProfileDao

    abstract fun reminderDao(): ReminderDao

    abstract fun localNotificationDao(): LocalNotificationDao

    /**
     * The fields are JvmField, so Java code reads them as plain static fields of WorkoutsDatabase,
     * with no getters.
     */
    companion object {
        /**
         * Volatile so that a thread reading instance sees a database another thread stored; it
         * stays null until one is built.
         */
        @Volatile
        @JvmField
        var instance: WorkoutsDatabase? = null

        /** Version 1 to 2 adds the workout name; the later steps are the _Impl's auto-migrations. */
        @JvmField
        val migrations: Array<Migration> = arrayOf(DatabaseAutoMigration(1, 2, 0))
    }
}
