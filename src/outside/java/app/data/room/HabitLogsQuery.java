package app.data.room;

import J2.w_2;

import android.database.Cursor;

import app.core.MultiTypeHelper;

import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a prepared query and maps each row to a DbHabitLog; both kinds read the same columns the
 * same way.
 */
public final class HabitLogsQuery implements Callable {
    public final int kind;
    public final AlarmRepeatDao holder;
    public final w_2 sql;

    public HabitLogsQuery(AlarmRepeatDao holder, w_2 sql, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.sql = sql;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                AlarmRepeatDao dao = this.holder;
                // The query runs on the holder's database; the false flag is passed on as given.
                Cursor cursorI = T4.e_2.I((WorkoutsDatabase_Impl) dao.database, this.sql, false);
                try {
                    // Column lookups throw if the query does not return id, date and habitId.
                    int iColumnIndexOrThrow = R4.b_2.s(cursorI, "id");
                    int iColumnIndexOrThrow2 = R4.b_2.s(cursorI, "date");
                    int iColumnIndexOrThrow3 = R4.b_2.s(cursorI, "habitId");
                    // The list is sized from the cursor count, so an empty result gives an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursorI.getCount());
                    while (cursorI.moveToNext()) {
                        // The date column is text parsed back by the DAO converter, so it must
                        // match the format used when writing.
                        arrayList.add(new DbHabitLog(cursorI.getInt(iColumnIndexOrThrow), ((MultiTypeHelper) dao.converter).parseDate(cursorI.getString(iColumnIndexOrThrow2)), cursorI.getString(iColumnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    cursorI.close();
                }
            default:
                AlarmRepeatDao dao2 = this.holder;
                Cursor cursorI2 = T4.e_2.I((WorkoutsDatabase_Impl) dao2.database, this.sql, false);
                try {
                    int iColumnIndexOrThrow4 = R4.b_2.s(cursorI2, "id");
                    int iColumnIndexOrThrow5 = R4.b_2.s(cursorI2, "date");
                    int iColumnIndexOrThrow6 = R4.b_2.s(cursorI2, "habitId");
                    ArrayList arrayList2 = new ArrayList(cursorI2.getCount());
                    while (cursorI2.moveToNext()) {
                        arrayList2.add(new DbHabitLog(cursorI2.getInt(iColumnIndexOrThrow4), ((MultiTypeHelper) dao2.converter).parseDate(cursorI2.getString(iColumnIndexOrThrow5)), cursorI2.getString(iColumnIndexOrThrow6)));
                    }
                    return arrayList2;
                } finally {
                    cursorI2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.sql.f();
                break;
            default:
                this.sql.f();
                break;
        }
    }
}
