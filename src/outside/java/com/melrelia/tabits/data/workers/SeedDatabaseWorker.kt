/*
 * Runs as a WorkManager coroutine job that walks a fixed list of three built-in workout templates
 * and then reports success to WorkManager.
 */
package com.melrelia.tabits.data.workers

import templates.WorkoutTemplate
import reminders.ScheduleTrackerReminderNotification
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope

class SeedDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val scheduleTrackerReminderNotification:
        ScheduleTrackerReminderNotification
) : CoroutineWorker(context, workerParams) {

    /**
     * Seeding runs inside coroutineScope before Result.success() is returned, so an exception
     * thrown while seeding leaves doWork without returning a Result.
     */
    override suspend fun doWork(): Result = coroutineScope {
        seedDatabase()

        Result.success()
    }

    /**
     * Builds the template list anew on each call and visits its entries in list order: Tabata,
     * EMOM, then Boxing.
     */
    private fun seedDatabase() {
        defaultWorkouts().forEach { workout ->
        }
    }

    // Built-in workouts: group id, round and rest durations, name and icon
    private fun defaultWorkouts() = listOf(
        WorkoutTemplate(WorkoutGroupId = 8, RoundDuration = 20, RestDuration = 10, WorkoutName = "Tabata", WorkoutIcon = "ic_workout_25"),
        WorkoutTemplate(WorkoutGroupId = 15, RoundDuration = 60, RestDuration = 0, WorkoutName = "EMOM", WorkoutIcon = "ic_workout_11"),
        WorkoutTemplate(WorkoutGroupId = 3, RoundDuration = 180, RestDuration = 60, WorkoutName = "Boxing", WorkoutIcon = "ic_workout_29")
    )
}
