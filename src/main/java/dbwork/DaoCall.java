/*
 * Runs one habit DAO database operation as a Callable, with the operation chosen by the kind fixed
 * at construction. The DAO and argument are stored untyped and cast inside call, so the caller
 * must pair each kind with the matching DAO and argument types or the cast fails. Inserts run
 * inside a transaction. The read maps each cursor row to a DbHabit and converts the start date
 * through the DAO's converter.
 */
package dbwork;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.room.DbHabit;
import app.data.room.DbHabitLog;
import app.data.room.HabitDao;

import habitdata.HabitLogDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The habit DAOs' database work, picked by kind: 4 inserts a habit and returns its row id, 5 reads
 * every habit of a prepared query, 6 inserts a habit log and returns its row id.
 */
public final class DaoCall implements Callable<Object> {
    public final int kind;
    public final Object dao;
    public final Object arg;

    public DaoCall(int kind, Object dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public Object call() {
        // Any kind other than 4 or 5 falls through to the habit log insert.
        switch (this.kind) {
            case 4: {
                HabitDao habitDao = (HabitDao) this.dao;
                // The success mark is set only after the insert returns, so if the insert throws,
                // endTransaction in finally rolls it back.
                habitDao.database.beginTransaction();
                try {
                    long id = habitDao.insertionAdapter.insertAndReturnId((DbHabit) this.arg);
                    habitDao.database.setTransactionSuccessful();
                    return id;
                } finally {
                    habitDao.database.endTransaction();
                }
            }
            case 5: {
                HabitDao habitDao = (HabitDao) this.dao;
                Cursor cursor = DBUtil.query(habitDao.database, (RoomSQLiteQuery) this.arg, false, null);
                try {
                    // Column positions are resolved once, before the loop, and a missing column
                    // throws before any row is read.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int color = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int startDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                    int isArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                    int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Sized to the row count up front, so an empty result gives an empty list, not
                    // null.
                    ArrayList<DbHabit> habits = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isArchived is stored as an integer: 0 reads as false and any other
                        // value, such as 1, reads as true. startDate is stored as text and parsed
                        // by the DAO's converter.
                        habits.add(new DbHabit(cursor.getString(id), cursor.getString(name),
                                cursor.getString(description), cursor.getString(color), cursor.getString(icon),
                                habitDao.converter.parseDate(cursor.getString(startDate)),
                                cursor.getInt(isArchived) != 0, cursor.getLong(updatedAt)));
                    }
                    return habits;
                } finally {
                    // The cursor is closed whether the mapping succeeds or throws.
                    cursor.close();
                }
            }
            default: {
                HabitLogDao habitLogDao = (HabitLogDao) this.dao;
                habitLogDao.database.beginTransaction();
                try {
                    long id = habitLogDao.insertionAdapter.insertAndReturnId((DbHabitLog) this.arg);
                    habitLogDao.database.setTransactionSuccessful();
                    return id;
                } finally {
                    habitLogDao.database.endTransaction();
                }
            }
        }
    }

    @Override
    protected void finalize() {
        // Only a read holds a prepared query, so only kind 5 releases its argument when this
        // object is collected.
        if (this.kind == 5) {
            ((RoomSQLiteQuery) this.arg).release();
        }
    }
}
