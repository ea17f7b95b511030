/*
 * Fills the app database with starter content as a WorkManager job. doWork opens the database
 * through ServiceFactory, inserts three preset workouts and then one habit, and reports success.
 * The habit's name and description come from string resources, so they follow the device locale
 * when the job runs.
 */
package com.melrelia.tabits.local.datasource.data.impl

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.melrelia.tabits.R
import app.data.room.DbHabit
import app.platform.ServiceFactory
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.coroutineScope
import app.workout3.WorkoutEntity

class SeedDatabaseWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * Returns success only after both inserts return; an exception from either one propagates out
     * of coroutineScope and doWork instead.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val database = ServiceFactory.getDatabase(context)
        database.workoutDao().insertAll(createSeedWorkouts())
        database.habitDao().insertAll(createSeedHabits(context))
        Result.success()
    }

    private fun createSeedHabits(context: Context): List<DbHabit> {
        val drinkWater = context.resources.getString(R.string.seed_drink_water_habit)
        val emoji = context.resources.getString(R.string.seed_drink_water_emoji)
        // The date and the timestamp are read together, so startDate and updatedAt describe nearly
        // the same moment.
        val currentLocalDate = LocalDate.now()
        val currentTimestamp = Calendar.getInstance().timeInMillis
        return listOf(
            DbHabit(
                id = "exercise_habit_seed",
                name = drinkWater,
                description = emoji,
                color = "#8BC34A",
                icon = "\ud83c\udfcb",
                startDate = currentLocalDate,
                isArchived = false,
                updatedAt = currentTimestamp,
            ),
        )
    }

    /**
     * Worked numbers: Tabata is 8 sets with goTime 20 and restTime 10, and EMOM is 15 sets of 60
     * with no rest. Boxing is 3 sets, where goTime 3 * 60L evaluates to 180 and restTime is 60.
     */
    private fun createSeedWorkouts(): List<WorkoutEntity> = listOf(
        WorkoutEntity(
            numberOfSets = 8,
            goTime = 20L,
            restTime = 10L,
            name = "Tabata",
            iconId = "ic_workout_25",
        ),
        WorkoutEntity(
            numberOfSets = 15,
            goTime = 60L,
            restTime = 0L,
            name = "EMOM",
            iconId = "ic_workout_11",
        ),
        WorkoutEntity(
            numberOfSets = 3,
            goTime = 3 * 60L,
            restTime = 60L,
            name = "Boxing",
            iconId = "ic_workout_29",
        ),
    )
}
