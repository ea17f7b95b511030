/*
 * Deletes a habit's log for one date as a Callable, so a Room executor or coroutine wrapper can
 * run it. It binds the habit id and the date, formatted by the DAO's converter, then runs the
 * delete in a transaction.
 */
package habitquery;

import androidx.sqlite.db.SupportSQLiteStatement;

import habitdata.HabitLogDao;

import java.time.LocalDate;
import java.util.concurrent.Callable;

/**
 * Deletes a habit's log of one date through the DAO's shared statement; returns the number of rows
 * removed.
 */
public final class HabitLogDateQuery implements Callable<Integer> {
    public final HabitLogDao dao;
    public final String habitId;
    public final LocalDate date;

    public HabitLogDateQuery(HabitLogDao dao, String habitId, LocalDate date) {
        this.dao = dao;
        this.habitId = habitId;
        this.date = date;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        // The bind order, habit id then date text, must match the placeholder order of the shared
        // statement.
        statement.bindString(1, habitId);
        statement.bindString(2, dao.converter.formatDate(date));
        // The outer finally returns the statement to the DAO even when beginTransaction itself
        // throws.
        try {
            dao.database.beginTransaction();
            try {
                // Zero when that habit has no log on that date.
                int removed = statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return removed;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteStatement.release(statement);
        }
    }
}
