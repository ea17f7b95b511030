/*
 * Writes one completed session through the cache's store in a single transaction. It either
 * inserts the session through the object returned by getFactory or hands it to the handle method
 * of the object returned by getCache. The database and the adapter are fetched from the cache on
 * every call, and call returns Kotlin's Unit after the transaction ends.
 */
package app.trainingplan;

import androidx.room.RoomDatabase;
import app.db.DatabaseStatement;
import app.data.room.DbInsertAdapter;
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase_Impl;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SessionWriteTask implements Callable {
    public final int operation;
    public final ViewModelProviderCache cache;
    public final CompletedWorkoutSessionEntity session;

    public SessionWriteTask(ViewModelProviderCache viewModelProviderCache, CompletedWorkoutSessionEntity completedWorkoutSessionEntity, int i) {
        this.operation = i;
        this.cache = viewModelProviderCache;
        this.session = completedWorkoutSessionEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                // operation 0 inserts the session, any other value hands it to the deletion adapter
                ViewModelProviderCache viewModelProviderCache = this.cache;
                RoomDatabase roomDatabase = (WorkoutsDatabase_Impl) viewModelProviderCache.getStore();
                // If insert throws, setTransactionSuccessful never runs, so endTransaction in the
                // finally block rolls the insert back and the exception propagates to the caller.
                roomDatabase.beginTransaction();
                try {
                    ((DbInsertAdapter) viewModelProviderCache.getFactory()).insert(this.session);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                ViewModelProviderCache viewModelProviderCache2 = this.cache;
                RoomDatabase roomDatabase2 = (WorkoutsDatabase_Impl) viewModelProviderCache2.getStore();
                roomDatabase2.beginTransaction();
                try {
                    ((DatabaseStatement) viewModelProviderCache2.getCache()).handle(this.session);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
