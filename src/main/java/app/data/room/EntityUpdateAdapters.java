package app.data.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import reminders.ReminderDao;
import app.alarm.task.DbReminder;
import convert.TypeConverters;
import app.platform.ServiceFactory;

import workoutdata.WorkoutDao;
import app.workout3.WorkoutEntity;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Date;

/**
 * One update adapter serving three tables; kind picks both the SQL text from createQuery() and the
 * binding layout in bind(), so the two must change together.
 */
public final class EntityUpdateAdapters extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 = habits, 1 = reminders, anything else = workouts
    public final int kind;
    /**
     * Owner is cast to HabitDao, ReminderDao or DateRepository according to kind; a mismatched
     * owner fails with ClassCastException at bind time.
     */
    public final Object owner;

    public EntityUpdateAdapters(Object obj, WorkoutsDatabase_Impl workoutsDatabase_Impl, int kind) {
        super(workoutsDatabase_Impl);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        String repeatEndDateText;
        Long createdMillis;
        Long lastUseMillis;
        switch (this.kind) {
            case 0:
                DbHabit dbHabit = (DbHabit) obj;
                String str = dbHabit.getId();
                // The id is bound both here and at index 9, so an update keeps the row's own key.
                statement.bindString(1, str);
                statement.bindString(2, dbHabit.getName());
                statement.bindString(3, dbHabit.getDescription());
                statement.bindString(4, dbHabit.getColor());
                statement.bindString(5, dbHabit.getIcon());
                LocalDate localDate = dbHabit.getStartDate();
                HabitDao habitDao = (HabitDao) this.owner;
                // Start date is stored as text produced by the DAO's converter, so reads must
                // parse with the same format.
                statement.bindString(6, ((TypeConverters) habitDao.converter).formatDate(localDate));
                // Booleans are stored as 1 or 0 since SQLite has no boolean column type.
                statement.bindLong(7, dbHabit.isArchived() ? 1L : 0L);
                statement.bindLong(8, dbHabit.getUpdatedAt());
                statement.bindString(9, str);
                return;
            case 1:
                DbReminder dbReminder = (DbReminder) obj;
                String reminderId = dbReminder.getId();
                statement.bindString(1, reminderId);
                String label = dbReminder.getLabel();
                // Nullable columns take an explicit null bind; binding a Java null as a string is
                // not used.
                if (label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label);
                }
                ReminderDao alarmDaoHolder = (ReminderDao) this.owner;
                // Timestamps are stored as formatted text; the scheduled, created and updated
                // times are bound without a null check, so they must be set.
                String formatDateTime = ServiceFactory.formatDateTime(dbReminder.getScheduledTime());
                statement.bindString(3, formatDateTime);
                statement.bindLong(4, dbReminder.isActive() ? 1L : 0L);
                statement.bindLong(5, dbReminder.isRepeating() ? 1L : 0L);
                String getRepeatDaysOfWeek = dbReminder.getRepeatDaysOfWeek();
                if (getRepeatDaysOfWeek == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, getRepeatDaysOfWeek);
                }
                String formatDateTime2 = ServiceFactory.formatDateTime(dbReminder.getCreatedAt());
                statement.bindString(7, formatDateTime2);
                String formatDateTime3 = ServiceFactory.formatDateTime(dbReminder.getUpdatedAt());
                statement.bindString(8, formatDateTime3);
                String getRepeatInterval = dbReminder.getRepeatInterval();
                if (getRepeatInterval == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, getRepeatInterval);
                }
                Integer repeatFrequency = dbReminder.getRepeatFrequency();
                if (repeatFrequency == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, repeatFrequency.intValue());
                }
                LocalDateTime repeatEndDate = dbReminder.getRepeatEndDate();
                // An absent end date is kept as SQL NULL rather than formatted.
                if (repeatEndDate == null) {
                    repeatEndDateText = null;
                } else {
                    repeatEndDateText = ServiceFactory.formatDateTime(repeatEndDate);
                }
                if (repeatEndDateText == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, repeatEndDateText);
                }
                Integer repeatMaxOccurrences = dbReminder.getRepeatMaxOccurrences();
                if (repeatMaxOccurrences == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, repeatMaxOccurrences.intValue());
                }
                // Index 13 is the WHERE id, the last placeholder of the reminders statement.
                statement.bindString(13, reminderId);
                return;
            default:
                WorkoutEntity workoutEntity = (WorkoutEntity) obj;
                statement.bindLong(1, workoutEntity.getId());
                String str2 = workoutEntity.getName();
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
                String str3 = workoutEntity.getIconId();
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                statement.bindLong(4, workoutEntity.getReadyTime());
                statement.bindLong(5, workoutEntity.getGoTime());
                statement.bindLong(6, workoutEntity.getRestTime());
                statement.bindLong(7, workoutEntity.getNumberOfSets());
                // The workout owner is cast here only; if it is not a DateRepository this throws
                // even though the value is not used further.
                WorkoutDao dateRepository = (WorkoutDao) this.owner;
                Date date = workoutEntity.getCreated();
                // Dates are stored as epoch milliseconds, for example a Date of
                // 1970-01-01T00:00:01Z binds 1000; a null Date binds NULL.
                if (date != null) {
                    createdMillis = date.getTime();
                } else {
                    createdMillis = null;
                }
                if (createdMillis == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, createdMillis);
                }
                Date date2 = workoutEntity.getLastUse();
                if (date2 != null) {
                    lastUseMillis = date2.getTime();
                } else {
                    lastUseMillis = null;
                }
                if (lastUseMillis == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, lastUseMillis);
                }
                // Index 10 repeats the id for the WHERE clause.
                statement.bindLong(10, workoutEntity.getId());
                return;
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and raise an error, not skip
        // or replace the row.
        int kind = this.kind;
        if (kind == 0) {
            return "UPDATE OR ABORT `habits` SET `id` = ?,`name` = ?,`description` = ?,`color` = ?,`icon` = ?,`startDate` = ?,`isArchived` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
        return kind != 1 ? "UPDATE OR ABORT `workouts` SET `id` = ?,`name` = ?,`iconId` = ?,`readyTime` = ?,`goTime` = ?,`restTime` = ?,`numberOfSets` = ?,`created` = ?,`lastUse` = ? WHERE `id` = ?" : "UPDATE OR ABORT `reminders` SET `id` = ?,`label` = ?,`scheduledTime` = ?,`isActive` = ?,`isRepeating` = ?,`repeatDaysOfWeek` = ?,`createdAt` = ?,`updatedAt` = ?,`repeatInterval` = ?,`repeatFrequency` = ?,`repeatEndDate` = ?,`repeatMaxOccurrences` = ? WHERE `id` = ?";
    }
}
