/*
 * Room entity for the habits table: one row per habit, keyed by a caller-supplied string id, with
 * startDate converted through the shared type converters.
 */
package app.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.LocalDate

@Entity(tableName = "habits")
@TypeConverters(convert.TypeConverters::class)
data class DbHabit(
    @PrimaryKey
    val id: String,
    val name: String,
    val description: String,
    val color: String,
    val icon: String,
    val startDate: LocalDate,
    val isArchived: Boolean,
    val updatedAt: Long,
)
