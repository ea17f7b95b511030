package app.data.repository

import app.trainingplan.ExerciseRepository
import app.workout.Exercise
import app.workout.ExerciseSession
import app.workout.WorkoutSet
import app.workout.SessionType
import app.workout.TrainingPlan
import app.workout.WorkoutSession
import java.time.LocalDate
import java.util.UUID

/**
 * Handles operations on training plan repository.
 */
class TrainingPlanRepository(
    val localDataSource: ExerciseRepository
) {
    /**
     * Inserts a training plan into the database.
     */
    suspend fun insertPlan(plan: TrainingPlan): Result<Unit> {
        // Any exception from the data source comes back as a failed Result; update and fetch
        // behave the same way.
        return runCatching { localDataSource.onInsert(plan) }
    }

    /**
     * Updates a training plan in the database.
     */
    suspend fun updatePlan(plan: TrainingPlan): Result<Unit> {
        return runCatching { localDataSource.onUpdate(plan) }
    }

    /**
     * Fetches a training plan from the database.
     */
    suspend fun getTrainingPlan(): Result<TrainingPlan> {
        return runCatching { localDataSource.fetch() }
    }

    /** The active plan; fails when no plan is active. */
    suspend fun getActivePlan(): Result<TrainingPlan> {
        return runCatching {
            localDataSource.loadAllPlans().firstOrNull { it.isActive } ?: throw NoSuchElementException("No active training plan")
        }
    }

    /** Saves the plan with its sessions (replacing its earlier rows); an inactive copy archives it. */
    suspend fun saveActivePlan(plan: TrainingPlan): Result<Unit> {
        return runCatching { localDataSource.onInsert(plan) }
    }

    /** Deletes the plan with its sessions, exercises and sets. */
    suspend fun deleteTrainingPlan(plan: TrainingPlan): Result<Unit> {
        return runCatching { localDataSource.delete(plan) }
    }

    /** The plan of week [week] from the max reps stored in the profile (keyed by exercise name). */
    fun generatePlan(maxReps: Map<String, Int>, week: Int, startDate: LocalDate): TrainingPlan {
        return buildPlan(exercisesByName(maxReps), week, startDate)
    }

    companion object {
        /** Maps a profile's name-keyed values to exercises; names of no known exercise are left out. */
        @JvmStatic
        fun exercisesByName(values: Map<String, Int>): Map<Exercise, Int> =
            values.mapNotNull { (name, value) -> Exercise.entries.firstOrNull { it.name == name }?.let { it to value } }.toMap()

        /**
         * Builds a training plan from each exercise's test result and a start date:
         * three strength days, a recovery day and a max test day.
         */
        @JvmStatic
        fun buildPlan(exerciseMap: Map<Exercise, Int>, week: Int, startDate: LocalDate): TrainingPlan {
            // Sessions are appended in date order: days 0 to 2 are strength, day 3 is recovery and
            // day 4 is the max test. An empty map still yields five sessions, each with no
            // exercises.
            val sessions = mutableListOf<WorkoutSession>()

            for (i in 0 until 3) {
                val sessionDate = startDate.plusDays(i.toLong())
                val exerciseSessions = exerciseMap.map { (exercise, total) ->
                    val strengthIntensity = when {
                        total <= 10 -> 0.5
                        total <= 20 -> 0.6
                        total <= 40 -> 0.7
                        total <= 60 -> 0.75
                        else -> 0.8
                    }
                    val strengthSets = when {
                        total <= 10 -> 5
                        total <= 20 -> 6
                        total <= 40 -> 7
                        total <= 60 -> 8
                        else -> 10
                    }
                    // The product is truncated toward zero, then raised to at least 1. Total 30
                    // gives 0.7 × 30 = 21 reps over 7 sets, 147 in all. Total 1 gives 0.5, which
                    // truncates to 0 and becomes 1.
                    val reps = (total * strengthIntensity).toInt().coerceAtLeast(1)
                    ExerciseSession(
                        exercise = exercise,
                        sets = List(strengthSets) {
                            WorkoutSet(reps = reps, restSeconds = 60, isMax = false)
                        },
                        totalReps = strengthSets * reps
                    )
                }
                sessions += WorkoutSession(
                    id = UUID.randomUUID().toString(),
                    date = sessionDate,
                    type = SessionType.STRENGTH,
                    exercises = exerciseSessions,
                    notes = null
                )
            }
            val recoveryDate = startDate.plusDays(3)
            val recoverySessions = exerciseMap.map { (exercise, total) ->
                val recoveryIntensity = when {
                    total <= 10 -> 0.3
                    total <= 20 -> 0.35
                    total <= 40 -> 0.4
                    total <= 60 -> 0.45
                    else -> 0.5
                }
                val recoverySets = when {
                    total <= 20 -> 2
                    else -> 3
                }
                // Total 30 gives 0.4 × 30 = 12 reps over 3 sets, 36 in all. The floor of 1 applies
                // here as on strength days.
                val reps = (total * recoveryIntensity).toInt().coerceAtLeast(1)
                ExerciseSession(
                    exercise = exercise,
                    sets = List(recoverySets) {
                        WorkoutSet(reps = reps, restSeconds = 120, isMax = false) // Longer rest
                    },
                    totalReps = recoverySets * reps
                )
            }
            sessions += WorkoutSession(
                id = UUID.randomUUID().toString(),
                date = recoveryDate,
                type = SessionType.RECOVERY,
                exercises = recoverySessions,
                notes = "Recovery day: Focus on form and controlled movements with lighter intensity."
            )
            val testDate = startDate.plusDays(4)
            // The test result is not used here. Reps and totals stay 0, and the single set is
            // flagged isMax instead of being given a target.
            val testSessions = exerciseMap.map { (exercise, _) ->
                ExerciseSession(
                    exercise = exercise,
                    sets = listOf(WorkoutSet(reps = 0, restSeconds = 0, isMax = true)),
                    totalReps = 0
                )
            }
            sessions += WorkoutSession(
                id = UUID.randomUUID().toString(),
                date = testDate,
                type = SessionType.TEST,
                exercises = testSessions,
                notes = "Max test: Do as many reps as possible for each exercise in a single set."
            )
            // Each call draws fresh random ids, so plans built from the same input differ in their
            // ids. The plan is created already marked active.
            return TrainingPlan(
                id = UUID.randomUUID().toString(),
                week = week,
                sessions = sessions,
                isActive = true
            )
        }
    }
}
