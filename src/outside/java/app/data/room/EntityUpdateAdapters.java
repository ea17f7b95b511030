package app.data.room;

import app.alarm.task.AlarmDaoHolder;
import app.alarm.task.DbReminder;
import app.core.MultiTypeHelper;
import app.platform.ServiceFactory;

import app.workout.DateRepository;
import app.workout.WorkoutEntity;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import j$.time.LocalDate;
import j$.time.LocalDateTime;

import java.util.Date;

/**
 * One update adapter serving three tables; kind picks both the SQL text from c() and the binding
 * layout in m(), so the two must change together.
 */
public final class EntityUpdateAdapters extends J2.i_2 {
    // 0 = habits, 1 = reminders, anything else = workouts
    public final int kind;
    /**
     * Owner is cast to HabitDao, AlarmDaoHolder or DateRepository according to kind; a mismatched
     * owner fails with ClassCastException at bind time.
     */
    public final Object owner;

    public EntityUpdateAdapters(Object obj, WorkoutsDatabase_Impl workoutsDatabase_Impl, int kind) {
        super(workoutsDatabase_Impl);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public void m(Q2.j_2 statement, Object obj) {
        String repeatEndDateText;
        Long createdMillis;
        Long lastUseMillis;
        switch (this.kind) {
            case 0:
                DbHabit dbHabit = (DbHabit) obj;
                String str = dbHabit.id;
                // The id is bound both here and at index 9, so an update keeps the row's own key.
                statement.b(1, str);
                statement.b(2, dbHabit.name);
                statement.b(3, dbHabit.description);
                statement.b(4, dbHabit.color);
                statement.b(5, dbHabit.icon);
                LocalDate localDate = dbHabit.startDate;
                HabitDao habitDao = (HabitDao) this.owner;
                // Start date is stored as text produced by the DAO's converter, so reads must
                // parse with the same format.
                statement.b(6, ((MultiTypeHelper) habitDao.converter).formatDate(localDate));
                // Booleans are stored as 1 or 0 since SQLite has no boolean column type.
                statement.o(7, dbHabit.isArchived ? 1L : 0L);
                statement.o(8, dbHabit.updatedAt);
                statement.b(9, str);
                return;
            case 1:
                DbReminder dbReminder = (DbReminder) obj;
                String reminderId = dbReminder.id;
                statement.b(1, reminderId);
                String label = dbReminder.label;
                // Nullable columns take an explicit null bind; binding a Java null as a string is
                // not used.
                if (label == null) {
                    statement.i(2);
                } else {
                    statement.b(2, label);
                }
                AlarmDaoHolder alarmDaoHolder = (AlarmDaoHolder) this.owner;
                // Timestamps are stored as formatted text; the scheduled, created and updated
                // times are bound without a null check, so they must be set.
                String formatDateTime = ServiceFactory.formatDateTime(dbReminder.scheduledTime);
                statement.b(3, formatDateTime);
                statement.o(4, dbReminder.isActive ? 1L : 0L);
                statement.o(5, dbReminder.isRepeating ? 1L : 0L);
                String getRepeatDaysOfWeek = dbReminder.repeatDaysOfWeek;
                if (getRepeatDaysOfWeek == null) {
                    statement.i(6);
                } else {
                    statement.b(6, getRepeatDaysOfWeek);
                }
                String formatDateTime2 = ServiceFactory.formatDateTime(dbReminder.createdAt);
                statement.b(7, formatDateTime2);
                String formatDateTime3 = ServiceFactory.formatDateTime(dbReminder.updatedAt);
                statement.b(8, formatDateTime3);
                String getRepeatInterval = dbReminder.repeatInterval;
                if (getRepeatInterval == null) {
                    statement.i(9);
                } else {
                    statement.b(9, getRepeatInterval);
                }
                Integer repeatFrequency = dbReminder.repeatFrequency;
                if (repeatFrequency == null) {
                    statement.i(10);
                } else {
                    statement.o(10, repeatFrequency.intValue());
                }
                LocalDateTime repeatEndDate = dbReminder.repeatEndDate;
                // An absent end date is kept as SQL NULL rather than formatted.
                if (repeatEndDate == null) {
                    repeatEndDateText = null;
                } else {
                    repeatEndDateText = ServiceFactory.formatDateTime(repeatEndDate);
                }
                if (repeatEndDateText == null) {
                    statement.i(11);
                } else {
                    statement.b(11, repeatEndDateText);
                }
                Integer repeatMaxOccurrences = dbReminder.repeatMaxOccurrences;
                if (repeatMaxOccurrences == null) {
                    statement.i(12);
                } else {
                    statement.o(12, repeatMaxOccurrences.intValue());
                }
                // Index 13 is the WHERE id, the last placeholder of the reminders statement.
                statement.b(13, reminderId);
                return;
            default:
                WorkoutEntity workoutEntity = (WorkoutEntity) obj;
                statement.o(1, workoutEntity.id);
                String str2 = workoutEntity.name;
                if (str2 == null) {
                    statement.i(2);
                } else {
                    statement.b(2, str2);
                }
                String str3 = workoutEntity.iconId;
                if (str3 == null) {
                    statement.i(3);
                } else {
                    statement.b(3, str3);
                }
                statement.o(4, workoutEntity.readyTime);
                statement.o(5, workoutEntity.goTime);
                statement.o(6, workoutEntity.restTime);
                statement.o(7, workoutEntity.numberOfSets);
                // The workout owner is cast here only; if it is not a DateRepository this throws
                // even though the value is not used further.
                DateRepository dateRepository = (DateRepository) this.owner;
                Date date = workoutEntity.created;
                // Dates are stored as epoch milliseconds, for example a Date of
                // 1970-01-01T00:00:01Z binds 1000; a null Date binds NULL.
                if (date != null) {
                    createdMillis = date.getTime();
                } else {
                    createdMillis = null;
                }
                if (createdMillis == null) {
                    statement.i(8);
                } else {
                    statement.o(8, createdMillis);
                }
                Date date2 = workoutEntity.lastUse;
                if (date2 != null) {
                    lastUseMillis = date2.getTime();
                } else {
                    lastUseMillis = null;
                }
                if (lastUseMillis == null) {
                    statement.i(9);
                } else {
                    statement.o(9, lastUseMillis);
                }
                // Index 10 repeats the id for the WHERE clause.
                statement.o(10, workoutEntity.id);
                return;
        }
    }

    @Override
    public String c() {
        // OR ABORT makes a constraint violation abort the statement and raise an error, not skip
        // or replace the row.
        int kind = this.kind;
        if (kind == 0) {
            return "UPDATE OR ABORT `habits` SET `id` = ?,`name` = ?,`description` = ?,`color` = ?,`icon` = ?,`startDate` = ?,`isArchived` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
        return kind != 1 ? "UPDATE OR ABORT `workouts` SET `id` = ?,`name` = ?,`iconId` = ?,`readyTime` = ?,`goTime` = ?,`restTime` = ?,`numberOfSets` = ?,`created` = ?,`lastUse` = ? WHERE `id` = ?" : "UPDATE OR ABORT `reminders` SET `id` = ?,`label` = ?,`scheduledTime` = ?,`isActive` = ?,`isRepeating` = ?,`repeatDaysOfWeek` = ?,`createdAt` = ?,`updatedAt` = ?,`repeatInterval` = ?,`repeatFrequency` = ?,`repeatEndDate` = ?,`repeatMaxOccurrences` = ? WHERE `id` = ?";
    }
}
