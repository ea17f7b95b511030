/*
 * Reads workouts through the DateRepository's Room database and converts each stored WorkoutEntity
 * into a WorkoutTimer. getWorkout runs a one-row query by id, maps columns by name, and returns
 * null when nothing matches. getWorkouts converts the repository's full entity list. If it hits an
 * IllegalStateException, it reports to the safeguard and returns an empty list instead.
 */
package app.workouts;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import convert.TypeConverters;
import database.DatabaseSafeguard;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import timer.WorkoutTimer;
import app.workout3.DateRepository;
import app.workout3.WorkoutEntity;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WorkoutStorage {
    public final DateRepository database;
    public final DatabaseSafeguard safeguard;

    public WorkoutStorage(DateRepository dateRepository, DatabaseSafeguard databaseSafeguard) {
        this.database = dateRepository;
        this.safeguard = databaseSafeguard;
    }

    public final WorkoutTimer getWorkout(int id) {
        DateRepository repository = this.database;
        // The query has one bind slot, filled with the id below; acquire takes it from Room's
        // shared query pool, which is why it is released in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workouts WHERE id = ?", 1);
        query.bindLong(1, id);
        // getSource must return a WorkoutsDatabase_Impl, otherwise this cast throws
        // ClassCastException before any query runs.
        RoomDatabase db = (WorkoutsDatabase_Impl) repository.getSource();
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        WorkoutEntity entity;
        try {
            // Column indexes are resolved by name before any row is read, so a missing column
            // throws here, and that exception is not an IllegalStateException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int iconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
            int readyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readyTime");
            int goTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goTime");
            int restTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "restTime");
            int numberOfSetsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfSets");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int lastUseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUse");
            // An empty result leaves entity null, and only the first row is read if several match.
            boolean hasRow = cursor.moveToFirst();
            entity = null;
            if (hasRow) {
                int workoutId = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String iconId = cursor.isNull(iconIdIndex) ? null : cursor.getString(iconIdIndex);
                long readyTime = cursor.getLong(readyTimeIndex);
                long goTime = cursor.getLong(goTimeIndex);
                long restTime = cursor.getLong(restTimeIndex);
                int numberOfSets = cursor.getInt(numberOfSetsIndex);
                // Both dates come from nullable long columns through TypeConverters; a NULL in
                // either makes the whole lookup fail with IllegalStateException, which getWorkout
                // does not catch.
                Date created = TypeConverters.fromTimestamp(cursor.isNull(createdIndex) ? null : Long.valueOf(cursor.getLong(createdIndex)));
                if (created == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date lastUse = TypeConverters.fromTimestamp(cursor.isNull(lastUseIndex) ? null : Long.valueOf(cursor.getLong(lastUseIndex)));
                if (lastUse == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                entity = new WorkoutEntity(workoutId, name, iconId, readyTime, goTime, restTime, numberOfSets, created, lastUse);
            }
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query handed back to
            // the pool on every path.
            cursor.close();
            query.release();
        }
        return entity == null ? null : entity.toWorkout();
    }

    public final List getWorkouts() {
        try {
            ArrayList entities = this.database.getAllWorkouts();
            // Presized to the entity count, since collectionSizeOrDefault returns a collection's
            // size and uses 10 only for other iterables.
            ArrayList workouts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
            int size = entities.size();
            int i = 0;
            while (i < size) {
                Object entity = entities.get(i);
                i++;
                workouts.add(((WorkoutEntity) entity).toWorkout());
            }
            return workouts;
        } catch (IllegalStateException e) {
            this.safeguard.onDatabaseError();
            return EmptyList.INSTANCE;
        }
    }
}
