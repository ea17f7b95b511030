/*
 * Supplies the SQL for Room shared statements: one class covers thirty fixed DELETE and UPDATE
 * statements, and the kind passed to the constructor picks which text createQuery returns. Room's
 * SharedSQLiteStatement compiles that text and reuses it for the instance, so each statement needs
 * its own instance with its own kind. Callers bind arguments in the order the placeholders appear.
 */
package app.data.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAndUpdateStatements extends SharedSQLiteStatement {
    // selects which SQL statement this instance provides
    public final int kind;

    /**
     * kind is not checked: values 0 to 28 pick a case, and any other value, negative ones
     * included, falls through to the output update.
     */
    public DeleteAndUpdateStatements(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM habits WHERE id = ?";
            case 1:
                return "DELETE FROM habit_logs WHERE habitId = ? AND date = ?";
            case 2:
                // Kind 2 removes every notification scheduled at or before the bound time, so the
                // argument acts as a cutoff.
                return "DELETE FROM local_notification WHERE scheduledTime <= ?";
            case 3:
                return "DELETE FROM local_notification WHERE type = ? AND subtype = ?";
            case 4:
                return "DELETE FROM local_notification WHERE type = ? AND subtype = ? AND contentId = ?";
            case 5:
                return "DELETE FROM local_notification WHERE type = ? AND contentId = ?";
            case 6:
                return "DELETE FROM local_notification WHERE type = ?";
            case 7:
                return "DELETE FROM reminders WHERE id = ?";
            case 8:
                // Kinds 8 and 9 bind updatedAt first and the reminder id second.
                return "UPDATE reminders SET isActive = 1, updatedAt = ? WHERE id = ?";
            case 9:
                return "UPDATE reminders SET isActive = 0, updatedAt = ? WHERE id = ?";
            case 10:
                return "DELETE FROM training_plan_sessions WHERE planId = ?";
            case 11:
                return "DELETE FROM training_plan_exercises WHERE planId = ?";
            case 12:
                return "DELETE FROM training_plan_sets WHERE planId = ?";
            case 13:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 14:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 15:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 16:
                return "DELETE FROM WorkProgress";
            case 17:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 18:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 19:
                // The literal is Long.MAX_VALUE. The row changes only while its stored generation
                // equals the bound one, so a call with a stale generation leaves the override
                // untouched.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 20:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 21:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 22:
                // Deletes work specs in states 2, 3 or 5 only when no dependency row lists them as
                // the prerequisite of a work spec outside that set.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 23:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 24:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 25:
                return "DELETE FROM workspec WHERE id=?";
            case 26:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 27:
                // SQLite evaluates every SET expression against the row as it was before the
                // update, so the CASE sees the old state. A row in state 1 gets stop_reason 1 and
                // any other row gets -256, and both end in state 5.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 28:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            default:
                return "UPDATE workspec SET output=? WHERE id=?";
        }
    }
}
