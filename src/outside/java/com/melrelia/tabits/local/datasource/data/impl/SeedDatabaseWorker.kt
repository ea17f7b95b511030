package com.melrelia.tabits.local.datasource.data.impl

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.melrelia.tabits.R
import app.data.room.DbHabit
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.coroutineScope
import workoutdata.WorkoutEntity

/**
 * Fills an empty database with starter workouts and one habit.
 */
class SeedDatabaseWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * Both inserts run in order on the worker's coroutine; a thrown exception fails the work
     * instead of returning success.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val database = WorkoutsDatabase.getInstance(context)
        database.workoutDao().insertAll(createSeedWorkouts())
        database.habitDao().insertAll(createSeedHabits(context))
        Result.success()
    }

    private fun createSeedHabits(context: Context): List<DbHabit> {
        val drinkWater = context.resources.getString(R.string.seed_drink_water_habit)
        val emoji = context.resources.getString(R.string.seed_drink_water_emoji)
        // Start date and timestamp are both taken at seeding time, so the habit appears to begin
        // on the day the worker runs.
        val currentLocalDate = LocalDate.now()
        val currentTimestamp = Calendar.getInstance().timeInMillis
        return listOf(
            DbHabit(
                id = "exercise_habit_seed",
                name = drinkWater,
                emoji = emoji,
                color = "#8BC34A",
                icon = "\ud83c\udfcb",
                startDate = currentLocalDate,
                isArchived = false,
                timestamp = currentTimestamp,
            ),
        )
    }

    /**
     * Durations are in seconds: Tabata is 8 × (20 + 10) = 240 s, EMOM is 15 × 60 = 900 s with no
     * break, Boxing is 3 rounds of 3 * 60 = 180 s with 60 s breaks.
     */
    private fun createSeedWorkouts(): List<WorkoutEntity> = listOf(
        WorkoutEntity(
            numberOfRounds = 8,
            excerciseDuration = 20L,
            breakDuration = 10L,
            name = "Tabata",
            iconName = "ic_workout_25",
        ),
        WorkoutEntity(
            numberOfRounds = 15,
            excerciseDuration = 60L,
            breakDuration = 0L,
            name = "EMOM",
            iconName = "ic_workout_11",
        ),
        WorkoutEntity(
            numberOfRounds = 3,
            excerciseDuration = 3 * 60L,
            breakDuration = 60L,
            name = "Boxing",
            iconName = "ic_workout_29",
        ),
    )
}
