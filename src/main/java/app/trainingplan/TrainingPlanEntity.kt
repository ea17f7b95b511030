/*
 * A Room row in training_plans keyed by id; new instances default to today's date and to active.
 */
package app.trainingplan

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity(tableName = "training_plans")
data class TrainingPlanEntity(
    @PrimaryKey
    val id: String,
    val week: Int,
    val createdAt: LocalDate = LocalDate.now(),
    val isActive: Boolean = true
)
