/*
 * Concrete Room database for the workouts table. createOpenHelper wraps a schema version 2
 * delegate in a RoomOpenHelper, together with two identity hash strings, and builds the SQLite
 * helper from the configuration's fields. The delegate's a creates the schema, g checks the live
 * table against the expected columns, and c forwards to each registered callback's a, which is the
 * hook SeedDatabaseCallback overrides. createInvalidationTracker watches only "workouts", and
 * workoutDao lazily creates a single WorkoutDao_Impl per database.
 */
package com.evmerio.tabatatimer.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evmerio.tabatatimer.data.local.dao.WorkoutDao;
import com.evmerio.tabatatimer.data.local.dao.WorkoutDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class WorkoutsDatabase_Impl extends WorkoutsDatabase {
  /**
   * volatile supports the double-checked creation in workoutDao below.
   */
  private volatile WorkoutDao _workoutDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 matches the target of MIGRATION_1_2 in WorkoutsDatabase.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // id is an autoincrement primary key, name is the only nullable column, and the six time
        // and count columns are NOT NULL. IF NOT EXISTS lets this run again without failing.
        _db.m("CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `readyTime` INTEGER NOT NULL, `goTime` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, `numberOfSets` INTEGER NOT NULL, `created` INTEGER NOT NULL, `lastUse` INTEGER NOT NULL)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 is replaced, never duplicated. Its hash string is the same as the
        // first hash string passed to RoomOpenHelper below.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f2ad66a8f3e686311e17d53bea7a00b')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Drops workouts first, then calls b on each registered callback in list order.
        _db.m("DROP TABLE IF EXISTS `workouts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase _db) {
        // Calls a on each registered callback in order. For SeedDatabaseCallback, this is where
        // the seed work request is built and handed to WorkManager.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        // mDatabase is set before p runs and before each callback's c is called.
        mDatabase = _db;
        p(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        // The only step in f: it calls DBUtil.dropFtsSyncTriggers on the database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        // Each Column gives its name, type, not-null flag, primary key position, default value and
        // origin. id is the only column at key position 1. Any differing column, foreign key or
        // index makes the comparison below fail.
        final HashMap<String, TableInfo.Column> _columnsWorkouts = new HashMap<String, TableInfo.Column>(8);
        _columnsWorkouts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkouts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("readyTime", new TableInfo.Column("readyTime", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("goTime", new TableInfo.Column("goTime", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("restTime", new TableInfo.Column("restTime", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("numberOfSets", new TableInfo.Column("numberOfSets", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        _columnsWorkouts.put("lastUse", new TableInfo.Column("lastUse", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkouts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkouts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkouts = new TableInfo("workouts", _columnsWorkouts, _foreignKeysWorkouts, _indicesWorkouts);
        final TableInfo _existingWorkouts = TableInfo.read(_db, "workouts");
        // For example, a workouts table without the name column fails here. The message then shows
        // the expected and found table descriptions.
        if (! _infoWorkouts.equals(_existingWorkouts)) {
          return new RoomOpenHelper.ValidationResult(false, "workouts(com.evmerio.tabatatimer.data.local.model.DbWorkoutModel).\n"
                  + " Expected:\n" + _infoWorkouts + "\n"
                  + " Found:\n" + _existingWorkouts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f2ad66a8f3e686311e17d53bea7a00b", "9e5be9789d5a39891e598462959f4954");
    // Builds the helper configuration from config.b, names it with config.c and attaches
    // _openCallback, then creates the helper through config.a.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.b)
            .name(config.c)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = config.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are involved.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workouts");
  }

  @Override
  public WorkoutDao workoutDao() {
    // The fast path takes no lock. The re-check inside synchronized(this) keeps the number of
    // WorkoutDao_Impl instances at one.
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      synchronized(this) {
        if(_workoutDao == null) {
          _workoutDao = new WorkoutDao_Impl(this);
        }
        return _workoutDao;
      }
    }
  }
}
