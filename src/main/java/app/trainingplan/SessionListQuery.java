/*
 * Reads completed workout sessions from a query into a list of CompletedWorkoutSessionEntity, one
 * per cursor row in cursor order, using the database returned by the cache's getStore. Both
 * operations map rows the same way and differ only in who owns the query. Operation 0 releases the
 * query after one read. Any other value closes only the cursor, so the same query can run again on
 * later calls.
 */
package app.trainingplan;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.platform.ServiceFactory;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SessionListQuery implements Callable {
    public final int operation;
    public final ViewModelProviderCache cache;
    public final RoomSQLiteQuery query;

    public SessionListQuery(ViewModelProviderCache viewModelProviderCache, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.operation = i;
        this.cache = viewModelProviderCache;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // The false argument is passed unchanged to DBUtil.query for this read.
                Cursor cursorQ = DBUtil.query((WorkoutsDatabase_Impl) this.cache.getStore(), roomSQLiteQuery, false);
                try {
                    // Columns are looked up by name, not position, so the mapping does not depend
                    // on the column order in the query's SELECT.
                    int columnIndex = CursorUtil.getColumnIndex(cursorQ, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(cursorQ, "sessionId");
                    int columnIndex3 = CursorUtil.getColumnIndex(cursorQ, "completedAt");
                    int columnIndex4 = CursorUtil.getColumnIndex(cursorQ, "plannedWorkoutId");
                    int columnIndex5 = CursorUtil.getColumnIndex(cursorQ, "notes");
                    // The list is presized to the row count, and an empty result gives an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursorQ.getCount());
                    while (cursorQ.moveToNext()) {
                        // id and sessionId are read without a null check, while plannedWorkoutId
                        // and notes map SQL NULL to a Java null; for example, a row with no notes
                        // yields an entity whose notes is null.
                        String string = cursorQ.getString(columnIndex);
                        String string2 = cursorQ.getString(columnIndex2);
                        // completedAt is read as a string and converted by
                        // ServiceFactory.parseDateTime before the entity is built.
                        LocalDateTime dateTime = ServiceFactory.parseDateTime(cursorQ.getString(columnIndex3));
                        String plannedWorkoutId = cursorQ.isNull(columnIndex4) ? null : cursorQ.getString(columnIndex4);
                        String notes = cursorQ.isNull(columnIndex5) ? null : cursorQ.getString(columnIndex5);
                        arrayList.add(new CompletedWorkoutSessionEntity(string, string2, dateTime, plannedWorkoutId, notes));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query in finally frees both even when a
                    // row fails to map, so this query object must not be run again afterwards.
                    cursorQ.close();
                    roomSQLiteQuery.release();
                }
            default:
                Cursor cursorQ2 = DBUtil.query((WorkoutsDatabase_Impl) this.cache.getStore(), this.query, false);
                try {
                    int columnIndex6 = CursorUtil.getColumnIndex(cursorQ2, "id");
                    int columnIndex7 = CursorUtil.getColumnIndex(cursorQ2, "sessionId");
                    int columnIndex8 = CursorUtil.getColumnIndex(cursorQ2, "completedAt");
                    int columnIndex9 = CursorUtil.getColumnIndex(cursorQ2, "plannedWorkoutId");
                    int columnIndex10 = CursorUtil.getColumnIndex(cursorQ2, "notes");
                    ArrayList arrayList2 = new ArrayList(cursorQ2.getCount());
                    while (cursorQ2.moveToNext()) {
                        String string3 = cursorQ2.getString(columnIndex6);
                        String string4 = cursorQ2.getString(columnIndex7);
                        LocalDateTime dateTime2 = ServiceFactory.parseDateTime(cursorQ2.getString(columnIndex8));
                        // str starts as null and is set only when the notes column is not NULL,
                        // which matches the isNull checks of operation 0.
                        String str = null;
                        String string5 = cursorQ2.isNull(columnIndex9) ? null : cursorQ2.getString(columnIndex9);
                        if (!cursorQ2.isNull(columnIndex10)) {
                            str = cursorQ2.getString(columnIndex10);
                        }
                        arrayList2.add(new CompletedWorkoutSessionEntity(string3, string4, dateTime2, string5, str));
                    }
                    return arrayList2;
                } finally {
                    cursorQ2.close();
                }
        }
    }

    // operation 1 keeps its query open and releases it only here
    @Override
    public void finalize() throws Throwable {
        switch (this.operation) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
