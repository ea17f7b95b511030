/*
 * Runs one batch insert of a list of rows inside a database transaction. The operation code picks
 * the target: 0 uses the DAO's session insert adapter, 1 its exercise adapter, and any other value
 * its set adapter. Because the task is a Callable, it can be handed to whatever runs database work
 * for the caller. call does all the work and returns Kotlin's Unit.
 */
package app.trainingplan;

import androidx.room.RoomDatabase;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BatchInsertTask implements Callable {
    /**
     * Chooses the insert adapter used in call, and is fixed at construction.
     */
    public final int operation;
    public final TrainingPlanDao dao;
    public final ArrayList items;

    public BatchInsertTask(TrainingPlanDao trainingPlanDao, ArrayList arrayList, int i) {
        this.operation = i;
        this.dao = trainingPlanDao;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                TrainingPlanDao trainingPlanDao = this.dao;
                RoomDatabase roomDatabase = (WorkoutsDatabase_Impl) trainingPlanDao.get__db();
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls back the whole batch, so no part of the list is left
                // written.
                roomDatabase.beginTransaction();
                try {
                    ((TrainingPlanInsertAdapter) trainingPlanDao.getSessionInsertAdapter()).insert(this.items);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // Unit.INSTANCE stands in for a void result so Kotlin callers receive a value.
                return Unit.INSTANCE;
            case 1:
                TrainingPlanDao trainingPlanDao2 = this.dao;
                RoomDatabase roomDatabase2 = (WorkoutsDatabase_Impl) trainingPlanDao2.get__db();
                roomDatabase2.beginTransaction();
                try {
                    ((TrainingPlanInsertAdapter) trainingPlanDao2.getExerciseInsertAdapter()).insert(this.items);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                TrainingPlanDao trainingPlanDao3 = this.dao;
                RoomDatabase roomDatabase3 = (WorkoutsDatabase_Impl) trainingPlanDao3.get__db();
                roomDatabase3.beginTransaction();
                try {
                    ((TrainingPlanInsertAdapter) trainingPlanDao3.getSetInsertAdapter()).insert(this.items);
                    roomDatabase3.setTransactionSuccessful();
                } finally {
                    roomDatabase3.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
