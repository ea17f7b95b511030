/*
 * Runs a prepared Room query against the DAO's database and turns every row into a DbHabitLog.
 * Each one is built from the row's id, its date parsed from text by the DAO's converter, and its
 * habitId. Both kinds run the same mapping. The query object is released only when the callable is
 * finalized, so one instance can be called more than once while it is reachable.
 */
package app.data.room;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import habitdata.HabitLogDao;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HabitLogsQuery implements Callable<List<DbHabitLog>> {
    public final int kind;
    public final HabitLogDao holder;
    public final RoomSQLiteQuery sql;

    public HabitLogsQuery(HabitLogDao holder, RoomSQLiteQuery sql, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.sql = sql;
    }

    @Override // java.util.concurrent.Callable
    public final List<DbHabitLog> call() {
        switch (this.kind) {
            case 0:
                HabitLogDao dao = this.holder;
                // dao.database is cast to WorkoutsDatabase_Impl, and the query runs on whatever
                // thread calls call().
                Cursor cursorI = DBUtil.query((WorkoutsDatabase_Impl) dao.database, this.sql, false);
                try {
                    // Columns are looked up by name, and the lookup throws if any is missing, so
                    // the query must return id, date and habitId.
                    int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorI, "id");
                    int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorI, "date");
                    int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorI, "habitId");
                    // The list is sized to the row count. A query with no rows returns an empty
                    // list, never null.
                    ArrayList<DbHabitLog> arrayList = new ArrayList(cursorI.getCount());
                    while (cursorI.moveToNext()) {
                        arrayList.add(new DbHabitLog(cursorI.getInt(iColumnIndexOrThrow), dao.converter.parseDate(cursorI.getString(iColumnIndexOrThrow2)), cursorI.getString(iColumnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    cursorI.close();
                }
            default:
                HabitLogDao dao2 = this.holder;
                Cursor cursorI2 = DBUtil.query((WorkoutsDatabase_Impl) dao2.database, this.sql, false);
                try {
                    int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorI2, "id");
                    int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorI2, "date");
                    int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorI2, "habitId");
                    ArrayList<DbHabitLog> arrayList2 = new ArrayList(cursorI2.getCount());
                    while (cursorI2.moveToNext()) {
                        arrayList2.add(new DbHabitLog(cursorI2.getInt(iColumnIndexOrThrow4), dao2.converter.parseDate(cursorI2.getString(iColumnIndexOrThrow5)), cursorI2.getString(iColumnIndexOrThrow6)));
                    }
                    return arrayList2;
                } finally {
                    cursorI2.close();
                }
        }
    }

    /**
     * The query is released at garbage collection, not after call, so it must not be reused once
     * this callable is unreachable.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.sql.release();
                break;
            default:
                this.sql.release();
                break;
        }
    }
}
