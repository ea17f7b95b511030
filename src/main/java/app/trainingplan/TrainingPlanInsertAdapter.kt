/*
 * Builds INSERT OR REPLACE statements for the training plan tables and binds entity fields to
 * their placeholders. TrainingPlanDao creates one instance per table, and this adapter borrows the
 * DAO's converters for dates and exercises. Room's EntityInsertionAdapter takes the SQL from
 * createQuery and calls bind once for each entity inserted.
 */
package app.trainingplan

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl

// One adapter for the four training plan tables; tableKind picks the table.
class TrainingPlanInsertAdapter(
    private val __dao: TrainingPlanDao,
    __db: WorkoutsDatabase_Impl,
    @JvmField
    val tableKind: Int
) : EntityInsertionAdapter<Any>(__db) {
    /**
     * A tableKind other than 0, 1 or 2 gets the sets table. Because of OR REPLACE, a row with an
     * existing primary key is overwritten and raises no conflict.
     */
    override fun createQuery(): String =
        when (tableKind) {
            0 -> "INSERT OR REPLACE INTO `training_plans` (`id`,`week`,`createdAt`,`isActive`) VALUES (?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `training_plan_sessions` (`planId`,`sessionId`,`date`,`type`,`notes`) VALUES (?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `training_plan_exercises` (`planId`,`sessionId`,`exercise`,`totalReps`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `training_plan_sets` (`planId`,`sessionId`,`exercise`,`setIndex`,`reps`,`isFailureSet`,`restSeconds`) VALUES (?,?,?,?,?,?,?)"
        }

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any,
    ) {
        // The cast in each branch throws ClassCastException when the entity does not match
        // tableKind, for example a TrainingPlanSetEntity given to the kind 0 adapter.
        when (tableKind) {
            0 -> {
                val item = entity as TrainingPlanEntity
                statement.bindString(1, item.id)
                statement.bindLong(2, item.week.toLong())
                statement.bindString(3, __dao.dateConverter.formatDate(item.createdAt))
                // Booleans are stored as 1 or 0, which the DAO reads back by testing for nonzero.
                statement.bindLong(4, if (item.isActive) 1L else 0L)
            }
            1 -> {
                val item = entity as TrainingPlanSessionEntity
                statement.bindString(1, item.planId)
                statement.bindString(2, item.sessionId)
                statement.bindString(3, __dao.dateConverter.formatDate(item.date))
                // Stores the enum constant's name, which the DAO reads back with
                // SessionType.valueOf, so renaming a constant makes older rows unreadable.
                statement.bindString(4, item.type.name)
                val notesValue = item.notes
                if (notesValue == null) {
                    // A null note is bound as SQL NULL, and the DAO's isNull check turns it back
                    // into null.
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, notesValue)
                }
            }
            2 -> {
                val item = entity as TrainingPlanExerciseEntity
                statement.bindString(1, item.planId)
                statement.bindString(2, item.sessionId)
                statement.bindString(3, __dao.exerciseTypeConverter.exerciseToString(item.exercise))
                statement.bindLong(4, item.totalReps.toLong())
            }
            else -> {
                val item = entity as TrainingPlanSetEntity
                statement.bindString(1, item.planId)
                statement.bindString(2, item.sessionId)
                statement.bindString(3, __dao.exerciseTypeConverter.exerciseToString(item.exercise))
                // Bind indexes follow the column order in createQuery, so reordering one without
                // the other stores values in the wrong columns.
                statement.bindLong(4, item.setIndex.toLong())
                statement.bindLong(5, item.reps.toLong())
                statement.bindLong(6, if (item.isFailureSet) 1L else 0L)
                statement.bindLong(7, item.restSeconds.toLong())
            }
        }
    }
}
