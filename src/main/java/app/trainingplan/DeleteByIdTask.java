/*
 * Deletes the rows that match one id string, using a shared prepared statement from the DAO inside
 * a transaction. Operation 0 uses the session delete statement, 1 the exercise one, and any other
 * value the set one. Each branch acquires the statement, binds the id to its parameter, runs it
 * inside the transaction and hands the statement back with release, even when execution throws.
 * The three branches differ only in which statement they take.
 */
package app.trainingplan;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.room.DeleteAndUpdateStatements;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByIdTask implements Callable {
    public final int operation;
    public final TrainingPlanDao dao;
    /**
     * Bound as the first statement parameter; SQLite parameter indices start at 1, so index 1 is
     * the first placeholder.
     */
    public final String id;

    public DeleteByIdTask(TrainingPlanDao trainingPlanDao, String str, int i) {
        this.operation = i;
        this.dao = trainingPlanDao;
        this.id = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                TrainingPlanDao trainingPlanDao = this.dao;
                RoomDatabase roomDatabase = (WorkoutsDatabase_Impl) trainingPlanDao.get__db();
                SharedSQLiteStatement deleteAndUpdateStatements = (DeleteAndUpdateStatements) trainingPlanDao.getSessionDeleteAdapter();
                // acquire hands out a statement owned by the shared holder, which is why the outer
                // finally returns it with release.
                SupportSQLiteStatement supportSQLiteStatementAcquire = deleteAndUpdateStatements.acquire();
                supportSQLiteStatementAcquire.bindString(1, this.id);
                // The transaction is nested inside the release try, so on both success and failure
                // endTransaction runs first and release second.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The count of affected rows is discarded, so an id that matches nothing
                        // still commits and returns Unit.
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        // Returning from inside the inner try still runs both finally blocks
                        // before the value reaches the caller.
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    deleteAndUpdateStatements.release(supportSQLiteStatementAcquire);
                }
            case 1:
                TrainingPlanDao trainingPlanDao2 = this.dao;
                RoomDatabase roomDatabase2 = (WorkoutsDatabase_Impl) trainingPlanDao2.get__db();
                SharedSQLiteStatement sharedSQLiteStatement = (DeleteAndUpdateStatements) trainingPlanDao2.getExerciseDeleteAdapter();
                SupportSQLiteStatement supportSQLiteStatementAcquire2 = sharedSQLiteStatement.acquire();
                supportSQLiteStatementAcquire2.bindString(1, this.id);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(supportSQLiteStatementAcquire2);
                }
            // Any operation other than 0 or 1 deletes through the set statement, so an unexpected
            // code goes to sets rather than failing.
            default:
                TrainingPlanDao trainingPlanDao3 = this.dao;
                SharedSQLiteStatement deleteAndUpdateStatements2 = (DeleteAndUpdateStatements) trainingPlanDao3.getSetDeleteAdapter();
                RoomDatabase roomDatabase3 = (WorkoutsDatabase_Impl) trainingPlanDao3.get__db();
                SupportSQLiteStatement supportSQLiteStatementAcquire3 = deleteAndUpdateStatements2.acquire();
                supportSQLiteStatementAcquire3.bindString(1, this.id);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire3.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    deleteAndUpdateStatements2.release(supportSQLiteStatementAcquire3);
                }
        }
    }
}
