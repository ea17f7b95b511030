/*
 * Applies one training plan entity to the database inside a single transaction, through either the
 * DAO's training plan delete adapter or its training plan insert adapter, and returns Kotlin's
 * Unit. The adapters and the database come from the DAO on each call, so the task holds no
 * database state of its own.
 */
package app.trainingplan;

import androidx.room.RoomDatabase;
import app.db.DatabaseStatement;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SingleInsertTask implements Callable {
    public final int operation;
    public final TrainingPlanDao dao;
    public final TrainingPlanEntity plan;

    public SingleInsertTask(TrainingPlanDao trainingPlanDao, TrainingPlanEntity trainingPlanEntity, int i) {
        this.operation = i;
        this.dao = trainingPlanDao;
        this.plan = trainingPlanEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                // operation 0 hands the plan to the deletion adapter, any other value inserts it
                TrainingPlanDao trainingPlanDao = this.dao;
                RoomDatabase roomDatabase = (WorkoutsDatabase_Impl) trainingPlanDao.get__db();
                // Any exception from handle skips setTransactionSuccessful, so endTransaction
                // rolls the deletion back and the exception reaches whoever runs the task.
                roomDatabase.beginTransaction();
                try {
                    ((DatabaseStatement) trainingPlanDao.getTrainingPlanDeleteAdapter()).handle(this.plan);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                TrainingPlanDao trainingPlanDao2 = this.dao;
                RoomDatabase roomDatabase2 = (WorkoutsDatabase_Impl) trainingPlanDao2.get__db();
                roomDatabase2.beginTransaction();
                try {
                    ((TrainingPlanInsertAdapter) trainingPlanDao2.getTrainingPlanInsertAdapter()).insert(this.plan);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
