/*
 * Writes seven kinds of entity into their Room tables through one insertion adapter, with kind
 * picking the branch in both methods: createQuery gives the INSERT OR REPLACE text for that kind's
 * table, and bind fills its numbered placeholders from one entity. Room's EntityInsertionAdapter
 * compiles the query from createQuery and calls bind for each inserted entity, so both switches
 * must agree column by column. The dao, the entity and kind must match, since each branch casts
 * them. Habit, log, profile and exercise dates use converters held by the dao, while reminder and
 * session date-times use ServiceFactory.
 */
package app.data.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import plandata.UserProfileDao;
import app.alarm.task.DbReminder;
import convert.TypeConverters;
import app.platform.ServiceFactory;
import app.profile.UserProfileEntity;
import app.workout3.WorkoutEntity;
import app.trainingplan.CompletedWorkoutSessionEntity;
import habitdata.ExerciseTestDao;
import habitdata.HabitLogDao;
import app.trainingplan.ExerciseEntity;
import com.google.gson.Gson;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;
import java.time.LocalDateTime;
import java.util.Date;

public final class DbInsertAdapter extends EntityInsertionAdapter<Object> {

    // Selects which table this adapter inserts into.
    public final int kind;

    // The DAO owning this adapter; holds the type converters.
    public final Object dao;

    /**
     * The database goes to the superclass, which uses it to compile the statement; kind and dao
     * never change afterwards, so one instance always serves one table.
     */
    public DbInsertAdapter(Object dao, WorkoutsDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholder indexes are 1-based and follow the column order of the same kind in
        // createQuery; for kind 0, index 6 is startDate and index 8 is updatedAt.
        switch (this.kind) {
            case 0:
                String formatDate;
                DbHabit dbHabit = (DbHabit) obj;
                statement.bindString(1, dbHabit.getId());
                statement.bindString(2, dbHabit.getName());
                statement.bindString(3, dbHabit.getDescription());
                statement.bindString(4, dbHabit.getColor());
                statement.bindString(5, dbHabit.getIcon());
                // Only a HabitDao supplies the converter here, so a kind 0 adapter built with any
                // other dao fails on this cast.
                TypeConverters dateConverter = ((HabitDao) this.dao).converter;

                formatDate = dateConverter.formatDate(dbHabit.getStartDate());
                statement.bindString(6, formatDate);
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(7, dbHabit.isArchived() ? 1L : 0L);
                statement.bindLong(8, dbHabit.getUpdatedAt());
                // Each branch ends with return, so no case falls through into the next kind's
                // bindings.
                return;
            case 1:
                String formatDate2;
                DbHabitLog dbHabitLog = (DbHabitLog) obj;
                // The query wraps this placeholder in nullif(?, 0), so an id of 0 becomes NULL and
                // SQLite assigns the next rowid, while an id of 5 replaces row 5.
                statement.bindLong(1, dbHabitLog.getId());

                formatDate2 = ((HabitLogDao) this.dao).converter.formatDate(dbHabitLog.getDate());
                statement.bindString(2, formatDate2);
                statement.bindString(3, dbHabitLog.getHabitId());
                return;
            case 2:
                DbReminder dbReminder = (DbReminder) obj;
                statement.bindString(1, dbReminder.getId());
                // Nullable fields are bound with bindNull so the column holds SQL NULL rather than
                // text; every nullable field in this adapter follows the same pattern.
                if (dbReminder.getLabel() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dbReminder.getLabel());
                }
                String formatDateTime = ServiceFactory.formatDateTime(dbReminder.getScheduledTime());
                statement.bindString(3, formatDateTime);
                statement.bindLong(4, dbReminder.isActive() ? 1L : 0L);
                statement.bindLong(5, dbReminder.isRepeating() ? 1L : 0L);
                if (dbReminder.getRepeatDaysOfWeek() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, dbReminder.getRepeatDaysOfWeek());
                }
                statement.bindString(7, ServiceFactory.formatDateTime(dbReminder.getCreatedAt()));
                statement.bindString(8, ServiceFactory.formatDateTime(dbReminder.getUpdatedAt()));
                if (dbReminder.getRepeatInterval() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, dbReminder.getRepeatInterval());
                }
                if (dbReminder.getRepeatFrequency() == null) {
                    statement.bindNull(10);
                } else {
                    // repeatFrequency is unboxed with intValue and widened to the long that
                    // bindLong takes.
                    statement.bindLong(10, dbReminder.getRepeatFrequency().intValue());
                }
                LocalDateTime repeatEndDate = dbReminder.getRepeatEndDate();
                // The end date is formatted only when present, so an absent end date stores NULL
                // instead of reaching formatDateTime.
                String formatDateTime2 = repeatEndDate != null ? ServiceFactory.formatDateTime(repeatEndDate) : null;
                if (formatDateTime2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, formatDateTime2);
                }
                if (dbReminder.getRepeatMaxOccurrences() == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindLong(12, dbReminder.getRepeatMaxOccurrences().intValue());
                    return;
                }
            case 3:
                UserProfileEntity userProfileEntity = (UserProfileEntity) obj;
                statement.bindString(1, userProfileEntity.getUserId());
                statement.bindString(2, userProfileEntity.getName());

                // Maps are stored as JSON.
                TypeConverters jsonHelper = ((UserProfileDao) this.dao).jsonHelper;
                // The Gson instance lives in jsonHelper.delegate and must be a Gson, or this cast
                // throws; goals and currentMaxReps are serialized the same way.
                String goals = ((Gson) jsonHelper.delegate).toJson(userProfileEntity.getGoals());
                statement.bindString(3, goals);
                String currentMaxReps = ((Gson) ((UserProfileDao) this.dao).jsonHelper.delegate).toJson(userProfileEntity.getCurrentMaxReps());
                statement.bindString(4, currentMaxReps);

                // createdAt uses the dao's separate dateHelper, not jsonHelper.
                TypeConverters dateHelper = ((UserProfileDao) this.dao).dateHelper;
                String createdAt = dateHelper.formatDate(userProfileEntity.getCreatedAt());
                statement.bindString(5, createdAt);
                return;
            case 4:
                Long timestamp;
                Date date;
                WorkoutEntity workoutEntity = (WorkoutEntity) obj;
                // As with habit logs, an id of 0 becomes NULL through nullif and gets a generated
                // key.
                statement.bindLong(1, workoutEntity.getId());
                if (workoutEntity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, workoutEntity.getName());
                }
                if (workoutEntity.getIconId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workoutEntity.getIconId());
                }
                // readyTime, goTime, restTime and numberOfSets are bound as longs with no null
                // handling, unlike name and iconId.
                statement.bindLong(4, workoutEntity.getReadyTime());
                statement.bindLong(5, workoutEntity.getGoTime());
                statement.bindLong(6, workoutEntity.getRestTime());
                statement.bindLong(7, workoutEntity.getNumberOfSets());

                // Dates are stored as epoch milliseconds.
                if (workoutEntity.getCreated() != null) {
                    // For example, a Date one second after the epoch stores 1000; a missing
                    // created leaves timestamp null and the column NULL.
                    date = workoutEntity.getCreated();
                    timestamp = date.getTime();
                } else {
                    timestamp = null;
                }
                if (timestamp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, timestamp.longValue());
                }

                // The same date and timestamp variables are reused for lastUse, reassigned on both
                // paths before they are read.
                if (workoutEntity.getLastUse() != null) {
                    date = workoutEntity.getLastUse();
                    timestamp = date.getTime();
                } else {
                    timestamp = null;
                }
                if (timestamp == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, timestamp.longValue());
                    return;
                }
            case 5:
                String formatDateTime3;
                CompletedWorkoutSessionEntity completedWorkoutSessionEntity = (CompletedWorkoutSessionEntity) obj;
                // Both ids are caller-supplied strings with no nullif, so a repeated id replaces
                // the earlier session row.
                statement.bindString(1, completedWorkoutSessionEntity.getId());
                statement.bindString(2, completedWorkoutSessionEntity.getSessionId());

                formatDateTime3 = ServiceFactory.formatDateTime(completedWorkoutSessionEntity.getCompletedAt());
                statement.bindString(3, formatDateTime3);
                if (completedWorkoutSessionEntity.getPlannedWorkoutId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, completedWorkoutSessionEntity.getPlannedWorkoutId());
                }
                if (completedWorkoutSessionEntity.getNotes() == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindString(5, completedWorkoutSessionEntity.getNotes());
                    return;
                }
            default:
                String formatDate4;
                ExerciseEntity exerciseEntity = (ExerciseEntity) obj;
                statement.bindLong(1, exerciseEntity.getId());

                // Only an ExerciseTestDao supplies this converter; any kind outside 0 to 5 lands
                // here and needs that dao.
                formatDate4 = ((ExerciseTestDao) this.dao).converter.formatDate(exerciseEntity.getDate());
                statement.bindString(2, formatDate4);

                // The exercise type is stored by its enum constant name.
                String name = exerciseEntity.getExercise().name();

                // Renaming an enum constant changes the text written for new rows, while existing
                // rows keep the old name.
                statement.bindString(3, name);
                statement.bindLong(4, exerciseEntity.getMaxReps());
                return;
        }
    }

    /**
     * OR REPLACE makes a primary-key conflict delete the existing row and insert the new one, so
     * inserting a DbHabit whose id already exists overwrites every column of that habit.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:

                return "INSERT OR REPLACE INTO `habits` (`id`,`name`,`description`,`color`,`icon`,`startDate`,`isArchived`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite generate the key
                // for new rows; the workouts and exercise result queries use the same wrapper.
                return "INSERT OR REPLACE INTO `habit_logs` (`id`,`date`,`habitId`) VALUES (nullif(?, 0),?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `reminders` (`id`,`label`,`scheduledTime`,`isActive`,`isRepeating`,`repeatDaysOfWeek`,`createdAt`,`updatedAt`,`repeatInterval`,`repeatFrequency`,`repeatEndDate`,`repeatMaxOccurrences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `user_profile` (`userId`,`name`,`goals`,`currentMaxReps`,`createdAt`) VALUES (?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `workouts` (`id`,`name`,`iconId`,`readyTime`,`goTime`,`restTime`,`numberOfSets`,`created`,`lastUse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `completed_workout_sessions` (`id`,`sessionId`,`completedAt`,`plannedWorkoutId`,`notes`) VALUES (?,?,?,?,?)";
            // Any kind other than 0 through 5 selects exercise_test_results, matching the default
            // branch of bind.
            default:
                return "INSERT OR REPLACE INTO `exercise_test_results` (`id`,`date`,`exercise`,`maxReps`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
