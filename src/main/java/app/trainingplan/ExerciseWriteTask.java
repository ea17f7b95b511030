/*
 * Writes a single exercise entity through the given DAO holder inside one transaction. It either
 * inserts the entity through the holder's insert adapter or passes it to the handle method of the
 * holder's deletion adapter. The database and both adapters are read from the holder's fields on
 * each call, and call returns Kotlin's Unit once the transaction ends.
 */
package app.trainingplan;

import androidx.room.RoomDatabase;
import app.db.DatabaseStatement;
import app.data.room.DbInsertAdapter;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;
import habitdata.ExerciseTestDao;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ExerciseWriteTask implements Callable {
    public final int operation;
    public final ExerciseTestDao holder;
    public final ExerciseEntity exercise;

    public ExerciseWriteTask(ExerciseTestDao exerciseDaoHolder, ExerciseEntity exerciseEntity, int i) {
        this.operation = i;
        this.holder = exerciseDaoHolder;
        this.exercise = exerciseEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                // operation 0 inserts the exercise, any other value hands it to the deletion adapter
                ExerciseTestDao exerciseDaoHolder = this.holder;
                RoomDatabase roomDatabase = (WorkoutsDatabase_Impl) exerciseDaoHolder.database;
                // Any exception from insert skips setTransactionSuccessful, so endTransaction in
                // the finally block rolls the write back and the exception reaches the caller.
                roomDatabase.beginTransaction();
                try {
                    ((DbInsertAdapter) exerciseDaoHolder.insertAdapter).insert(this.exercise);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                ExerciseTestDao exerciseDaoHolder2 = this.holder;
                RoomDatabase roomDatabase2 = (WorkoutsDatabase_Impl) exerciseDaoHolder2.database;
                roomDatabase2.beginTransaction();
                try {
                    ((DatabaseStatement) exerciseDaoHolder2.deletionAdapter).handle(this.exercise);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
