/*
 * Runs a one-time data migration as a WorkManager job. It seeds an exercise habit, syncs habits,
 * then sets MIGRATION_DONE in the shared DataStore. The flag is read first, and a set flag ends
 * the job at once with success. The flag is written only after the habit add succeeds, so a failed
 * add, or any exception, returns failure with the flag unset and a later run starts over.
 */
package com.melrelia.tabits.worker

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melrelia.tabits.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import habits.HabitRepositoryContract
import habits.HabitSyncManager
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.flow.first
import app.logging.LogTrees
import app.habit.model.Habit
import preferences.DataStoreKeys

/**
 * 1. create initial habit
 * 2. sync habits
 * 3. mark migration done
 */
@HiltWorker
class HabitMigrationWorker @AssistedInject constructor(
  @Assisted context: Context,
  @Assisted params: WorkerParameters,
  private val habitRepository: HabitRepositoryContract,
  private val syncManager: HabitSyncManager,
  private val genericDataStore: DataStore<Preferences>
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result {
    return try {
      val prefs = genericDataStore.data.first()
      // A missing key reads as null, which counts as not done.
      val isMigrationDone = prefs[DataStoreKeys.MIGRATION_DONE] == true
      if (isMigrationDone) {
        LogTrees.info("Habit migration already complete")
        return Result.success()
      } else {
        val workoutHabit = createSeedHabit(applicationContext)
        val result = habitRepository.addHabit(workoutHabit)

        // On a failed add the job stops before syncing or writing the flag.
        if (result.isFailure) {
          LogTrees.error("Failed to add base habit")
          return Result.failure()
        }

        // sync habits
        syncManager.sync()

        // The flag is written last, after the add and the sync call.
        genericDataStore.edit { it[DataStoreKeys.MIGRATION_DONE] = true }

        LogTrees.info("Habit migration complete")

        return Result.success()
      }
    } catch (e: Exception) {
      LogTrees.error(e, "Failed to migrate data")
      Result.failure()
    }
  }

  companion object {
    @Suppress("SpellCheckingInspection")
    fun createSeedHabit(context: Context): Habit {
      val title = context.resources.getString(R.string.todays_exercsies)
      val description = context.resources.getString(R.string.todays_exersises_summary)
      val created = LocalDate.now()
      val workoutHabit = Habit(
        id = "exercise_habit_seed",
        name = title,
        color = "#8BC34A", // Material green
        description = description,
        icon = "🏋",
        createdAt = created,
        archived = false,
        updatedAt = Calendar.getInstance().timeInMillis
      )
      return workoutHabit
    }
  }
}
