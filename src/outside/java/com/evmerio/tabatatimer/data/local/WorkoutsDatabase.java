/*
 * Provides one shared Room database named "workouts-db" per process, built lazily on first
 * request. Companion.getInstance uses double-checked locking on the volatile INSTANCE through the
 * static getInstance and setInstance accessors. It builds the database at most once, with
 * SeedDatabaseCallback attached and the migration from version 1 to 2 that adds a nullable name
 * column. The concrete subclass supplies workoutDao.
 */
package com.evmerio.tabatatimer.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evmerio.tabatatimer.data.local.dao.WorkoutDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WorkoutsDatabase extends RoomDatabase {

  /**
   * volatile lets a thread that reads it outside the lock see a fully built database, or null.
   */
  private static volatile WorkoutsDatabase INSTANCE;

  public static final Companion Companion = new Companion(null);
  /**
   * Passes the ALTER TABLE statement to database.m. The added column is nullable TEXT, which
   * matches the "name" column that the subclass checks as not-null false.
   */
  private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.m("ALTER TABLE workouts ADD COLUMN name TEXT");
    }
  };

  public static final class Companion {
    private Companion() {
    }

    /**
     * Delegates to the private constructor. The Companion field above calls it with null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private final WorkoutsDatabase buildDatabase(Context context) {
      RoomDatabase.Builder builder = Room.databaseBuilder(context, WorkoutsDatabase.class, "workouts-db");

      // Prepopulate the database after it's been created
      builder.addCallback(new SeedDatabaseCallback(context));

      // Custom migration
      builder.addMigrations(WorkoutsDatabase.MIGRATION_1_2);

      RoomDatabase roomDatabase = builder.build();
      // Room's builder returns an instance of the concrete subclass, which extends
      // WorkoutsDatabase, so this cast succeeds.
      return (WorkoutsDatabase) roomDatabase;
    }

    public final WorkoutsDatabase getInstance(Context context) {
      // The first read takes no lock. The second read, under the Companion's monitor, stops two
      // threads from both building. Only the first caller's context is used, and later contexts
      // are ignored.
      WorkoutsDatabase database = WorkoutsDatabase.getInstance();
      if (database == null) {
        synchronized (this) {
          database = WorkoutsDatabase.getInstance();
          if (database == null) {
            database = WorkoutsDatabase.Companion.buildDatabase(context);
            WorkoutsDatabase.setInstance(database);
          }
        }
      }
      return database;
    }
  }

  public static final WorkoutsDatabase getInstance() {
    return INSTANCE;
  }

  /**
   * Writes without locking. Companion.getInstance calls it only inside its synchronized block.
   */
  public static final void setInstance(WorkoutsDatabase workoutsDatabase) {
    INSTANCE = workoutsDatabase;
  }

  public static final Migration getMIGRATION_1_2() {
    return MIGRATION_1_2;
  }

  public abstract WorkoutDao workoutDao();

}
