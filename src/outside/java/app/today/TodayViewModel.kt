package app.today

import J2.w_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.auth.WorkoutInserter
import app.combine.CombinedFlow
import app.data.repository.PlansFlowHandler
import app.data.repository.SessionRepository
import app.data.repository.SessionsFlowHandler
import app.data.repository.TrainingPlanRepository
import app.mapping.MappedFlow
import app.planning.buildPlan
import app.trainingplan.SessionListQuery
import app.trainingplan.TrainingPlanQuery
import app.userprofile.UserProfileQuery
import app.workout.TrainingPlan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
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
     * Writable state that jobs and refresh update; it is one of the combined inputs, so every
     * update recomputes uiState.
     */
    val uiStateFlow = MutableStateFlow(
        UiState(
            today = LocalDate.now(),
            plan = null,
            weekProgress = null,
            recentSessions = emptyList(),
            generatedPlan = null,
            error = null
        )
    )
    /**
     * Derived read-only view; assigned once in init after its inputs are built.
     */
    val uiState: StateFlow<Any?>

    init {
        // Room re-queries when user_profile changes; only the first row is read.
        val userProfileFlow = MappedFlow(
            CoroutinesRoom.createFlow(
                userRepository.store.accountDao.database,
                false,
                arrayOf("user_profile"),
                UserProfileQuery(
                    userRepository.store.accountDao,
                    w_2.d(0, "SELECT * FROM user_profile LIMIT 1"),
                    1
                )
            ),
            0
        )
        // Room watches all four plan tables, so edits to sessions, exercises or sets re-emit the
        // plans, newest created first.
        val trainingPlansFlow = qc.p_2(
            MappedFlow(
                CoroutinesRoom.createFlow(
                    trainingPlanRepository.localDataSource.trainingPlanDao.database,
                    true,
                    arrayOf(
                        "training_plan_sessions",
                        "training_plan_exercises",
                        "training_plan_sets",
                        "training_plans"
                    ),
                    TrainingPlanQuery(
                        trainingPlanRepository.localDataSource.trainingPlanDao,
                        w_2.d(0, "SELECT * FROM training_plans ORDER BY createdAt DESC"),
                        1
                    )
                ),
                8
            ),
            PlansFlowHandler(3, null, 0)
        )

        // Completed sessions are collected on the repository's dispatcher
        val completedSessionsFlow = qc.p_2(
            MappedFlow(
                CoroutinesRoom.createFlow(
                    completedWorkoutSessionRepository.localDataSource.completedSessionDao.database,
                    false,
                    arrayOf("completed_workout_sessions"),
                    SessionListQuery(
                        completedWorkoutSessionRepository.localDataSource.completedSessionDao,
                        w_2.d(0, "SELECT * FROM completed_workout_sessions ORDER BY completedAt DESC"),
                        1
                    )
                ),
                7
            ),
            SessionsFlowHandler(3, null, 0)
        ).flowOn(completedWorkoutSessionRepository.dispatcher)

        // Joins ui state, profile, plans and completed sessions; any of them emitting produces a
        // new combined value.
        val combinedFlow = CombinedFlow(
            4,
            arrayOf(
                uiStateFlow,
                userProfileFlow,
                trainingPlansFlow,
                completedSessionsFlow
            ),
            FlowTransform(5, null)
        )
        // Eager sharing starts collecting now, seeded from the current ui state so readers never
        // see an empty value.
        uiState = SourceFlow(combinedFlow, 0).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            uiStateFlow.value.toTodayState()
        )
        // Runs after uiState is set up so the first generated plan flows through the combined
        // flow.
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                val today = LocalDate.now()
                val user = userRepository.store.getUserProfile()
                var generatedPlan: TrainingPlan? = null
                if (user != null) {
                    val maxReps = user.currentMaxReps
                    if (maxReps.isNotEmpty()) {
                        // A plan is generated only when a profile exists with max reps; otherwise
                        // generatedPlan is cleared to null.
                        generatedPlan = buildPlan(trainingPlanRepository, maxReps, 4)
                    }
                }
                // today is re-read on every refresh, so a refresh after midnight moves the screen
                // to the new date.
                uiStateFlow.update { it.copy(today = today, generatedPlan = generatedPlan) }
            } catch (e: Exception) {
                uiStateFlow.update { it.copy(error = e) }
            }
        }
    }
}
