/*
 * Immutable user profile record: identity, name, goal and max-rep maps, creation date.
 */
package app.profile

import java.time.LocalDate

data class UserProfileEntity(
    val userId: String,
    val name: String,
    val goals: Map<*, *>,
    val currentMaxReps: Map<*, *>,
    val createdAt: LocalDate
)
