/*
 * Room database callback whose a hook calls the base a and then builds a one-time WorkManager
 * request for SeedDatabaseWorker. It hands that request to the WorkManager obtained from the
 * stored context.
 */
package com.evmerio.tabatatimer.data.local;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.evmerio.tabatatimer.data.workers.SeedDatabaseWorker;

public final class SeedDatabaseCallback extends RoomDatabase.Callback {
  /**
   * Kept so a can look up WorkManager.getInstance each time it runs.
   */
  final Context context;
  SeedDatabaseCallback(Context context) {
    super();
    this.context = context;
  }

  // Schedules the worker that seeds the database
  @Override
  public void a(SupportSQLiteDatabase db) {
    super.a(db);

    WorkRequest workRequest = new OneTimeWorkRequest.Builder(SeedDatabaseWorker.class).build();
    // This cast always succeeds, because the request came from OneTimeWorkRequest.Builder.
    OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) workRequest;
    WorkManager.getInstance(context).b(oneTimeRequest);
  }
}
