/*
 * Fills the workouts database with three preset workouts as a background WorkManager job. doWork
 * builds the list from getWorkouts, fetches the shared database instance through the application
 * context, and inserts every entry through the DAO in one call.
 */
package com.evmerio.tabatatimer.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evmerio.tabatatimer.data.local.WorkoutsDatabase
import com.evmerio.tabatatimer.data.local.entity.WorkoutEntity
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class SeedDatabaseWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val workouts = getWorkouts()
            val workoutsDatabase = WorkoutsDatabase.getInstance(applicationContext)
            workoutsDatabase.workoutDao().insertAll(workouts)

            Result.success()
        } catch (exception: Exception) {
            Timber.e(exception, "Error seeding database")
            Result.failure()
        }
    }

    private fun getWorkouts(): List<WorkoutEntity> {
        return listOf(
            WorkoutEntity(
                0,
                "Tabata",
                10,
                20,
                10,
                8
            ),
            WorkoutEntity(
                0,
                "EMOM",
                10,
                60,
                0,
                15
            ),
            WorkoutEntity(
                0,
                "Boxing",
                10,
                180,
                60,
                3
            )
        )
    }
}
