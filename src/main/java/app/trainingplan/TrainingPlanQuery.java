/*
 * Loads training plans together with their sessions, exercises and sets from a query, all inside
 * one transaction on the DAO's database that is committed only after the result is built. Each
 * operation makes two passes over the cursor. The first pass collects every distinct plan id into
 * three maps of empty lists, and those maps are then handed to the DAO's three relationship
 * loaders. The second pass builds each TrainingPlanEntities from its row and the lists stored
 * under its id. Operation 0 returns only the first plan, or null, and any other value returns a
 * list of all plans.
 */
package app.trainingplan;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import convert.TypeConverters;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TrainingPlanQuery implements Callable {
    public final int operation;
    public final TrainingPlanDao dao;
    public final RoomSQLiteQuery query;

    public TrainingPlanQuery(TrainingPlanDao trainingPlanDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.operation = i;
        this.dao = trainingPlanDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TrainingPlanEntities planWithDetails;
        switch (this.operation) {
            case 0:
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                TrainingPlanDao trainingPlanDao = this.dao;
                RoomDatabase roomDatabase = (WorkoutsDatabase_Impl) trainingPlanDao.get__db();
                // The transaction begins before the query runs and ends last, after the cursor is
                // closed, so an exception anywhere skips setTransactionSuccessful and the whole
                // read ends without commit.
                roomDatabase.beginTransaction();
                try {
                    // The true argument is passed unchanged to DBUtil.query for this read.
                    Cursor cursorQ = DBUtil.query(roomDatabase, roomSQLiteQuery, true);
                    try {
                        int columnIndex = CursorUtil.getColumnIndex(cursorQ, "id");
                        int columnIndex2 = CursorUtil.getColumnIndex(cursorQ, "week");
                        int columnIndex3 = CursorUtil.getColumnIndex(cursorQ, "createdAt");
                        int columnIndex4 = CursorUtil.getColumnIndex(cursorQ, "isActive");
                        // Each map holds one entry per distinct plan id, and the initial capacity
                        // of 0 lets it grow as ids arrive.
                        ArrayMap arrayMap = new ArrayMap(0);
                        ArrayMap arrayMap2 = new ArrayMap(0);
                        ArrayMap arrayMap3 = new ArrayMap(0);
                        while (cursorQ.moveToNext()) {
                            String string = cursorQ.getString(columnIndex);
                            // The containsKey check keeps the first list for a repeated id; for
                            // example, rows with ids a, a and b give each map exactly two keys, a
                            // and b.
                            if (!arrayMap.containsKey(string)) {
                                arrayMap.put(string, new ArrayList());
                            }
                            String string2 = cursorQ.getString(columnIndex);
                            if (!arrayMap2.containsKey(string2)) {
                                arrayMap2.put(string2, new ArrayList());
                            }
                            String string3 = cursorQ.getString(columnIndex);
                            if (!arrayMap3.containsKey(string3)) {
                                arrayMap3.put(string3, new ArrayList());
                            }
                        }
                        cursorQ.moveToPosition(-1);
                        // The loaders receive the maps themselves, and the lists read back below
                        // are those same map values, so whatever the loaders put into them ends up
                        // in the result.
                        trainingPlanDao.__fetchRelationshipsessionsAsAppWorkoutSession(arrayMap);
                        trainingPlanDao.__fetchRelationshipexercisesAsAppWorkoutExercise(arrayMap2);
                        trainingPlanDao.__fetchRelationshipsetsAsAppWorkoutSet(arrayMap3);
                        // moveToFirst is false for an empty result, which makes this operation
                        // return null rather than throw.
                        if (cursorQ.moveToFirst()) {
                            String string4 = cursorQ.getString(columnIndex);
                            // week is read as an int, and isActive is read as an int where any
                            // nonzero value means true; for example, 1 gives true and 0 gives
                            // false.
                            int i = cursorQ.getInt(columnIndex2);
                            // createdAt is read as a string and turned into a LocalDate by the
                            // DAO's date converter.
                            LocalDate date = trainingPlanDao.getDateConverter().parseDate(cursorQ.getString(columnIndex3));
                            TrainingPlanEntity trainingPlanEntity = new TrainingPlanEntity(string4, i, date, cursorQ.getInt(columnIndex4) != 0);
                            // Lookups by the current row's id hit the lists the first pass created
                            // for that id.
                            ArrayList arrayList = (ArrayList) arrayMap.get(cursorQ.getString(columnIndex));
                            ArrayList arrayList2 = (ArrayList) arrayMap2.get(cursorQ.getString(columnIndex));
                            ArrayList arrayList3 = (ArrayList) arrayMap3.get(cursorQ.getString(columnIndex));
                            planWithDetails = new TrainingPlanEntities(trainingPlanEntity, arrayList, arrayList2, arrayList3);
                        } else {
                            planWithDetails = null;
                        }
                        roomDatabase.setTransactionSuccessful();
                        return planWithDetails;
                    } finally {
                        cursorQ.close();
                        // Operation 0 releases the query after its single read, so this task must
                        // not be called again with it.
                        roomSQLiteQuery.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                TrainingPlanDao trainingPlanDao2 = this.dao;
                RoomDatabase roomDatabase2 = (WorkoutsDatabase_Impl) trainingPlanDao2.get__db();
                roomDatabase2.beginTransaction();
                try {
                    Cursor cursorQ2 = DBUtil.query(roomDatabase2, this.query, true);
                    try {
                        int columnIndex5 = CursorUtil.getColumnIndex(cursorQ2, "id");
                        int columnIndex6 = CursorUtil.getColumnIndex(cursorQ2, "week");
                        int columnIndex7 = CursorUtil.getColumnIndex(cursorQ2, "createdAt");
                        int columnIndex8 = CursorUtil.getColumnIndex(cursorQ2, "isActive");
                        ArrayMap arrayMap4 = new ArrayMap(0);
                        ArrayMap arrayMap5 = new ArrayMap(0);
                        ArrayMap arrayMap6 = new ArrayMap(0);
                        while (cursorQ2.moveToNext()) {
                            String string5 = cursorQ2.getString(columnIndex5);
                            if (!arrayMap4.containsKey(string5)) {
                                arrayMap4.put(string5, new ArrayList());
                            }
                            String string6 = cursorQ2.getString(columnIndex5);
                            if (!arrayMap5.containsKey(string6)) {
                                arrayMap5.put(string6, new ArrayList());
                            }
                            String string7 = cursorQ2.getString(columnIndex5);
                            if (!arrayMap6.containsKey(string7)) {
                                arrayMap6.put(string7, new ArrayList());
                            }
                        }
                        // Rewinding to before the first row is what lets the second moveToNext
                        // loop start at row 0; without it the loop would find no rows and return
                        // an empty list.
                        cursorQ2.moveToPosition(-1);
                        trainingPlanDao2.__fetchRelationshipsessionsAsAppWorkoutSession(arrayMap4);
                        trainingPlanDao2.__fetchRelationshipexercisesAsAppWorkoutExercise(arrayMap5);
                        trainingPlanDao2.__fetchRelationshipsetsAsAppWorkoutSet(arrayMap6);
                        // The result list is presized to the row count, and an empty query gives
                        // an empty list, not null.
                        ArrayList arrayList4 = new ArrayList(cursorQ2.getCount());
                        while (cursorQ2.moveToNext()) {
                            String string8 = cursorQ2.getString(columnIndex5);
                            int i2 = cursorQ2.getInt(columnIndex6);
                            LocalDate date2 = trainingPlanDao2.getDateConverter().parseDate(cursorQ2.getString(columnIndex7));
                            TrainingPlanEntity trainingPlanEntity2 = new TrainingPlanEntity(string8, i2, date2, cursorQ2.getInt(columnIndex8) != 0);
                            ArrayList arrayList5 = (ArrayList) arrayMap4.get(cursorQ2.getString(columnIndex5));
                            ArrayList arrayList6 = (ArrayList) arrayMap5.get(cursorQ2.getString(columnIndex5));
                            ArrayList arrayList7 = (ArrayList) arrayMap6.get(cursorQ2.getString(columnIndex5));
                            // Rows that share an id each get their own holder but share the same
                            // three list objects; for example, two rows with id a yield two
                            // entries whose lists are the same references.
                            arrayList4.add(new TrainingPlanEntities(trainingPlanEntity2, arrayList5, arrayList6, arrayList7));
                        }
                        roomDatabase2.setTransactionSuccessful();
                        return arrayList4;
                    } finally {
                        // Only the cursor is closed; the query is left unreleased so a later call
                        // can run it again.
                        cursorQ2.close();
                    }
                } finally {
                    roomDatabase2.endTransaction();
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
