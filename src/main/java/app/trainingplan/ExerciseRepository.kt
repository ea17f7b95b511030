/*
 * Stores a training plan as flat rows: the plan, its sessions, exercises and sets, each keyed by
 * the plan id. Every save deletes the plan's rows and writes them all again in one Room
 * transaction. Every read loads all plans newest first through TrainingPlanQuery, then rebuilds
 * each plan's tree in toPlan.
 */
package app.trainingplan

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.workout.ExerciseSession
import app.workout.TrainingPlan
import app.workout.WorkoutSession
import app.workout.WorkoutSet
import java.util.concurrent.Callable

/** Reads and writes training plans, with their sessions, exercises and sets, through the DAO. */
class ExerciseRepository(val trainingPlanDao: TrainingPlanDao) {

    /**
     * Inserts and updates both go through save, which replaces all the plan's rows, so the two
     * behave the same.
     */
    suspend fun onInsert(plan: TrainingPlan) = save(plan)

    suspend fun onUpdate(plan: TrainingPlan) = save(plan)

    /** The newest stored plan; throws when none is stored. */
    suspend fun fetch(): TrainingPlan = loadPlans() ?: throw NoSuchElementException("No training plan stored")

    /** The newest stored plan (the active one first, as plans saved the same day tie on createdAt), or null. */
    suspend fun loadPlans(): TrainingPlan? {
        val plans = loadAllPlans()
        // Given plans A (newest, inactive) and B (active), B is returned; with no active plan A is
        // returned; an empty list gives null.
        return plans.firstOrNull { it.isActive } ?: plans.firstOrNull()
    }

    /** Every stored plan, newest first. */
    suspend fun loadAllPlans(): List<TrainingPlan> {
        // The query takes no bind arguments, hence 0. The rows come back ordered by createdAt,
        // newest first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM training_plans ORDER BY createdAt DESC", 0)
        @Suppress("UNCHECKED_CAST")
        val entities = CoroutinesRoom.execute(
            trainingPlanDao.__db, true, createCancellationSignal(), TrainingPlanQuery(trainingPlanDao, query, 1)
        ) as List<TrainingPlanEntities>
        return entities.map { it.toPlan() }
    }

    /** Deletes the plan row and its sessions, exercises and sets in one transaction. */
    suspend fun delete(plan: TrainingPlan) {
        CoroutinesRoom.execute(trainingPlanDao.__db, true, Callable {
            // Each of the three DeleteByIdTask operations runs with the plan's id inside the same
            // transaction.
            for (operation in 0..2) DeleteByIdTask(trainingPlanDao, plan.id, operation).call()
            SingleInsertTask(trainingPlanDao, TrainingPlanEntity(plan.id, plan.week, isActive = plan.isActive), 0).call()
        })
    }

    /** Replaces the plan's rows in one transaction: its sessions, exercises and sets are written anew. */
    private suspend fun save(plan: TrainingPlan) {
        // The rows are built before the transaction opens, so the transaction only runs deletes
        // and inserts.
        val sessions = ArrayList<TrainingPlanSessionEntity>()
        val exercises = ArrayList<TrainingPlanExerciseEntity>()
        val sets = ArrayList<TrainingPlanSetEntity>()
        for (session in plan.sessions) {
            sessions.add(TrainingPlanSessionEntity(plan.id, session.id, session.date, session.type, session.notes))
            for (exercise in session.exercises) {
                exercises.add(TrainingPlanExerciseEntity(plan.id, session.id, exercise.exercise, exercise.totalReps))
                // The list position becomes setIndex, and toPlan sorts by it, so the order of sets
                // survives the round trip.
                exercise.sets.forEachIndexed { index, set ->
                    sets.add(TrainingPlanSetEntity(plan.id, session.id, exercise.exercise, index, set.reps, set.isMax, set.restSeconds))
                }
            }
        }
        // Runs everything in one transaction, so an exception rolls back the deletes as well and
        // the old rows stay.
        CoroutinesRoom.execute(trainingPlanDao.__db, true, Callable {
            for (operation in 0..2) DeleteByIdTask(trainingPlanDao, plan.id, operation).call()
            SingleInsertTask(trainingPlanDao, TrainingPlanEntity(plan.id, plan.week, isActive = plan.isActive), 1).call()
            // The plan row is inserted first, then sessions, exercises and sets in that order.
            BatchInsertTask(trainingPlanDao, sessions, 0).call()
            BatchInsertTask(trainingPlanDao, exercises, 1).call()
            BatchInsertTask(trainingPlanDao, sets, 2).call()
        })
    }

    /**
     * Regroups the flat rows into a plan. Exercises are matched to their session by sessionId, and
     * sets by both sessionId and exercise.
     */
    fun TrainingPlanEntities.toPlan(): TrainingPlan {
        val exerciseRows = exercises.filterIsInstance<TrainingPlanExerciseEntity>()
        val setRows = sets.filterIsInstance<TrainingPlanSetEntity>()
        // Sessions come back ordered by date, whatever order they were saved in.
        val workoutSessions = sessions.filterIsInstance<TrainingPlanSessionEntity>().sortedBy { it.date }.map { session ->
            WorkoutSession(
                session.sessionId,
                session.date,
                session.type,
                exerciseRows.filter { it.sessionId == session.sessionId }.map { exercise ->
                    ExerciseSession(
                        exercise.exercise,
                        setRows.filter { it.sessionId == session.sessionId && it.exercise == exercise.exercise }
                            .sortedBy { it.setIndex }
                            .map { WorkoutSet(it.reps, it.restSeconds, it.isFailureSet) },
                        exercise.totalReps
                    )
                },
                session.notes
            )
        }
        return TrainingPlan(plan.id, plan.week, workoutSessions, plan.isActive)
    }
}
