package app.user

import java.time.LocalDate

/**
 * User profile with goal and max-rep maps keyed by string.
 */
data class UserProfile(
    val userId: String,
    val name: String,
    val goals: Map<String, Int>,
    val currentMaxReps: Map<String, Int>,
    val createdAt: LocalDate
)
