package app.today

import app.user.UserProfile
import app.workout.CompletedWorkoutSession
import app.workout.TrainingPlan
import java.time.LocalDate

/** What the today screen is drawn from: the date, the profile, the active plan, the completed sessions. */
data class UiState(
    val today: LocalDate,
    val userProfile: UserProfile?,
    val activePlan: TrainingPlan?,
    val completedSessions: List<CompletedWorkoutSession>,
    val generatedPlan: TrainingPlan?,
    val error: Exception?,
)
