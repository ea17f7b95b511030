/*
 * Feeds the Today screen by combining three Room-backed flows (user profile, training plans,
 * completed sessions) with a locally held UiState and mapping the result to the TodayState exposed
 * as uiState. Changes to the watched tables re-emit on their own. Meanwhile refresh,
 * generateNextPlan and saveActivePlan update the local state or write through the repositories,
 * all in viewModelScope. Errors on these paths are stored in the UiState's error field instead of
 * being thrown.
 */
package app.today

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.auth.WorkoutInserter
import app.data.repository.SessionRepository
import app.data.repository.TrainingPlanRepository
import app.logging.LogTrees
import app.planning.buildPlan
import app.profile.UserProfileEntity
import app.trainingplan.CompletedWorkoutSessionEntity
import app.trainingplan.SessionListQuery
import app.trainingplan.TrainingPlanEntities
import app.trainingplan.TrainingPlanQuery
import app.user.UserProfile
import app.workout.CompletedWorkoutSession
import app.workout.TrainingPlan
import app.workouts.query.WorkoutLoader
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

class TodayViewModel(
    val userRepository: WorkoutInserter,
    val trainingPlanRepository: TrainingPlanRepository,
    completedWorkoutSessionRepository: SessionRepository
) : ViewModel() {
    /**
     * Holds the parts not read from the database: today's date, the generated plan and the last
     * error. Its profile, plan and session fields are overwritten by the combine below, so setting
     * them here has no effect on uiState.
     */
    val uiStateFlow = MutableStateFlow(
        UiState(
            today = LocalDate.now(),
            userProfile = null,
            activePlan = null,
            completedSessions = emptyList(),
            generatedPlan = null,
            error = null
        )
    )
    /**
     * Every emission of the combined flow is mapped through toTodayState, so the screen sees only
     * TodayState values.
     */
    val uiState: StateFlow<TodayState>

    init {
        // Re-runs the single-row user_profile query whenever that table changes and emits null
        // when no row exists.
        val userProfileFlow = CoroutinesRoom.createFlow(
            userRepository.store.accountDao.database,
            false,
            arrayOf("user_profile"),
            WorkoutLoader(
                userRepository.store.accountDao,
                RoomSQLiteQuery.acquire("SELECT * FROM user_profile LIMIT 1", 0),
                1
            )
        ).map { entity: UserProfileEntity? -> entity?.toUserProfile() }
        // Watches all four plan tables, so editing a session, exercise or set also re-emits the
        // plan list. Newest plans come first because of the createdAt DESC order.
        val trainingPlansFlow = CoroutinesRoom.createFlow(
            trainingPlanRepository.localDataSource.trainingPlanDao.__db,
            true,
            arrayOf(
                "training_plan_sessions",
                "training_plan_exercises",
                "training_plan_sets",
                "training_plans"
            ),
            TrainingPlanQuery(
                trainingPlanRepository.localDataSource.trainingPlanDao,
                RoomSQLiteQuery.acquire("SELECT * FROM training_plans ORDER BY createdAt DESC", 0),
                1
            )
        ).map { rows ->
            @Suppress("UNCHECKED_CAST")
            with(trainingPlanRepository.localDataSource) { (rows as List<TrainingPlanEntities>).map { it.toPlan() } }
        }.catch { e ->
            LogTrees.debug(e, "training plans")
            // A failed query is logged and replaced by an empty list, which leaves activePlan
            // null. The flow then completes, and combine keeps using that last value.
            emit(emptyList())
        }

        // Completed sessions are collected on the repository's dispatcher
        val completedSessionsFlow = CoroutinesRoom.createFlow(
            completedWorkoutSessionRepository.localDataSource.completedSessionDao.store as WorkoutsDatabase_Impl,
            false,
            arrayOf("completed_workout_sessions"),
            SessionListQuery(
                completedWorkoutSessionRepository.localDataSource.completedSessionDao,
                RoomSQLiteQuery.acquire("SELECT * FROM completed_workout_sessions ORDER BY completedAt DESC", 0),
                1
            )
        ).map { rows ->
            @Suppress("UNCHECKED_CAST")
            (rows as List<CompletedWorkoutSessionEntity>).map {
                // Copies each row field by field into the domain type, keeping the completedAt
                // DESC order.
                CompletedWorkoutSession(it.id, it.sessionId, it.completedAt, it.plannedWorkoutId, it.notes)
            }
        }.catch { e ->
            LogTrees.debug(e, "completed sessions")
            emit(emptyList())
        }.flowOn(completedWorkoutSessionRepository.dispatcher)

        // Joins ui state, profile, plans and completed sessions; any of them emitting produces a
        // new combined value. The first active plan in list order is the active plan.
        val combinedFlow = combine(
            uiStateFlow,
            userProfileFlow,
            trainingPlansFlow,
            completedSessionsFlow
        ) { state, profile, plans, sessions ->
            state.copy(userProfile = profile, activePlan = plans.firstOrNull { it.isActive }, completedSessions = sessions)
        }
        // Eagerly starts collecting at construction. Until the first combined value arrives, the
        // initial state is built from uiStateFlow alone, so profile and plan are null and sessions
        // are empty.
        uiState = combinedFlow.map { it.toTodayState() }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            uiStateFlow.value.toTodayState()
        )
        // Fills in today and the generated plan right away rather than waiting for a caller.
        refresh()
    }

    /**
     * Re-reads the date and profile, then rebuilds the generated plan. The plan becomes null when
     * there is no profile or its max reps map is empty. On an exception only error is set, so the
     * previous today and generatedPlan stay in place.
     */
    fun refresh() {
        viewModelScope.launch {
            try {
                val today = LocalDate.now()
                val user = userRepository.store.getUserProfile()
                var generatedPlan: TrainingPlan? = null
                if (user != null) {
                    val maxReps = user.currentMaxReps
                    if (maxReps.isNotEmpty()) {
                        generatedPlan = buildPlan(trainingPlanRepository, maxReps, 4)
                    }
                }
                // Updating today here lets a date change since construction reach uiState.
                uiStateFlow.update { it.copy(today = today, generatedPlan = generatedPlan) }
            } catch (e: Exception) {
                uiStateFlow.update { it.copy(error = e) }
            }
        }
    }

    /** Makes the next week's plan once the active week is over. */
    fun generateNextPlan() {
        // Runs in viewModelScope, so clearing the view model cancels the job.
        viewModelScope.launch { GenerateNextPlanJob(this@TodayViewModel).run() }
    }

    /** Saves [plan] as the active plan. */
    fun saveActivePlan(plan: TrainingPlan) {
        viewModelScope.launch { SaveActivePlanJob(this@TodayViewModel, plan).run() }
    }
}

/**
 * Only the Map type itself is checked at runtime; the key and value types are taken as stated.
 */
@Suppress("UNCHECKED_CAST")
private fun UserProfileEntity.toUserProfile() =
    UserProfile(userId, name, goals as Map<String, Int>, currentMaxReps as Map<String, Int>, createdAt)
