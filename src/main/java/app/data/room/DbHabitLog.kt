/*
 * Room entity for habit_logs: each row marks one date for the habit named by habitId, under a
 * generated integer key.
 */
package app.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.LocalDate

@Entity(tableName = "habit_logs")
@TypeConverters(convert.TypeConverters::class)
data class DbHabitLog(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val date: LocalDate,
    val habitId: String,
)
