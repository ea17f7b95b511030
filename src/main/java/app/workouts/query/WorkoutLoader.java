/*
 * Reads one user profile row through a Room query and maps it to a UserProfileEntity. call runs
 * the statement against the DAO's database and finds the five columns by name. It converts the two
 * map columns through dao.jsonHelper and the date column through dao.dateHelper. The kind field
 * decides when the statement is handed back to Room: inside call for kind 0, or in finalize for
 * kind 1.
 */
package app.workouts.query;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.profile.UserProfileEntity;

import convert.TypeConverters;

import plandata.UserProfileDao;

import android.database.Cursor;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.time.LocalDate;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs a query and maps only the first row to a UserProfileEntity, or returns null when there are no
 * rows. The kind value decides who releases the statement.
 */
public final class WorkoutLoader implements Callable<UserProfileEntity> {
    /**
     * Fixed at construction. With 0, each call releases the statement after reading; with 1, the
     * statement stays held until finalize.
     */
    final public int kind;

    final public UserProfileDao dao;

    final public RoomSQLiteQuery statement;



    /**
     * The loader binds nothing itself, so any query arguments must already be bound on the
     * statement it receives.
     */
    public WorkoutLoader(UserProfileDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind=kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public UserProfileEntity call() {

        switch (kind) {
            case 0:
                // The database is cast to WorkoutsDatabase_Impl, so a DAO backed by any other
                // database type fails here with ClassCastException.
                Cursor _cursor = DBUtil.query((WorkoutsDatabase_Impl)dao.database, statement, false);
                try {
                    // Columns are looked up by name before any row is read, so a result missing
                    // one of the five names throws here even when it has no rows.
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                    int _cursorIndexOfCurrentMaxReps = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMaxReps");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final UserProfileEntity _result;
                    // Only the first row is mapped. Any further rows are ignored, and an empty
                    // result yields null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final Map<String, Object> _tmpGoals;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfGoals);
                        // The column holds text that parseJsonMap turns into a map; currentMaxReps
                        // below is handled the same way.
                        _tmpGoals = dao.jsonHelper.parseJsonMap(_tmp);
                        final Map<String, Object> _tmpCurrentMaxReps;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCurrentMaxReps);
                        _tmpCurrentMaxReps = dao.jsonHelper.parseJsonMap(_tmp_1);
                        final LocalDate _tmpCreatedAt;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
                        _tmpCreatedAt = dao.dateHelper.parseDate(_tmp_2);
                        _result = new UserProfileEntity(_tmpUserId,_tmpName,_tmpGoals,_tmpCurrentMaxReps,_tmpCreatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            default:
                // Same mapping as kind 0, but only the cursor is closed here, so the statement
                // stays usable for repeated calls.
                Cursor _cursor1 = DBUtil.query((WorkoutsDatabase_Impl)dao.database, statement, false);
                try {
                    int _cursorIndexOfUserId1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "userId");
                    int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "name");
                    int _cursorIndexOfGoals1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "goals");
                    int _cursorIndexOfCurrentMaxReps1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "currentMaxReps");
                    int _cursorIndexOfCreatedAt1 = CursorUtil.getColumnIndexOrThrow(_cursor1, "createdAt");
                    final UserProfileEntity _result1;
                    if (_cursor1.moveToFirst()) {
                        final String _tmpUserId1;
                        _tmpUserId1 = _cursor1.getString(_cursorIndexOfUserId1);
                        final String _tmpName1;
                        _tmpName1 = _cursor1.getString(_cursorIndexOfName1);
                        final Map<String, Object> _tmpGoals1;
                        final String _tmp_3;
                        _tmp_3 = _cursor1.getString(_cursorIndexOfGoals1);
                        _tmpGoals1 = dao.jsonHelper.parseJsonMap(_tmp_3);
                        final Map<String, Object> _tmpCurrentMaxReps1;
                        final String _tmp_4;
                        _tmp_4 = _cursor1.getString(_cursorIndexOfCurrentMaxReps1);
                        _tmpCurrentMaxReps1 = dao.jsonHelper.parseJsonMap(_tmp_4);
                        final LocalDate _tmpCreatedAt1;
                        final String _tmp_5;
                        _tmp_5 = _cursor1.getString(_cursorIndexOfCreatedAt1);
                        _tmpCreatedAt1 = dao.dateHelper.parseDate(_tmp_5);
                        _result1 = new UserProfileEntity(_tmpUserId1,_tmpName1,_tmpGoals1,_tmpCurrentMaxReps1,_tmpCreatedAt1);
                    } else {
                        _result1 = null;
                    }
                    return _result1;
                } finally {
                    _cursor1.close();
                }
        }

    }

    /**
     * For kind 1 the statement is released here and the superclass finalizer is not called; every
     * other kind goes straight to super.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 1:
                statement.release();
                break;
            default:
                super.finalize();
        }
    }
}
