/*
 * Concrete database that builds the SQLite open helper, the change tracker and the two DAOs. The
 * open helper wraps a delegate bound to this database and is created by whatever factory the
 * configuration supplies. The invalidation tracker watches the "workouts" and "local_notification"
 * tables. Each DAO is built lazily, once, under a lock on this instance, and cached in a volatile
 * field so later calls skip the lock.
 */
package com.melrelia.tabits.data.local;

import dao.LocalNotificationDaoImpl;
import dao.WorkoutDaoImpl;
import dao.WorkoutInsertionAdapter;
import dao.WorkoutStatement;

import dbsetup.WorkoutsMigration;
import dbsetup.WorkoutsOpenHelperDelegate;

import openhelper.RoomOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typeconverters.WorkoutConverters;

import room.DatabaseConfiguration;
import room.InvalidationTracker;

import sqlite.SupportSQLiteOpenHelper;
import sqlite.SupportSQLiteOpenHelperConfiguration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkoutsDatabase_Impl extends WorkoutsDatabase {
  public volatile WorkoutDaoImpl _workoutDao;

  public volatile LocalNotificationDaoImpl _localNotificationDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate receives this database so its callbacks can act on it; the two strings are
    // passed to the helper unchanged.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new WorkoutsOpenHelperDelegate(this), "2e6aac2247ff7f88f1dfd55e7c660861", "3a7203ed5e308b871f9d19139a7e3d16");
    final Context context = config.context;
    final String name = config.name;
    // The configuration's own factory builds the helper from its context and name, so the database
    // type is not tied to one SQLite implementation.
    return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelperConfiguration(context, name, _openCallback, false, false));
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps stay empty and only the two named tables
    // are observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workouts","local_notification");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to an empty list, declaring that neither needs a type converter supplied
    // from outside.
    _typeConvertersMap.put(WorkoutDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LocalNotificationDaoImpl.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(
      final LinkedHashMap autoMigrationSpecs) {
    final List<WorkoutsMigration> _autoMigrations = new ArrayList<WorkoutsMigration>();
    // A new list is built on every call and holds a single migration object created with the
    // arguments 2, 3 and 1.
    _autoMigrations.add(new WorkoutsMigration(2, 3, 1));
    return _autoMigrations;
  }

  @Override
  public final WorkoutDaoImpl workoutDao() {
    // Fast path with no lock: the volatile read makes a DAO published by another thread visible
    // here.
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      synchronized(this) {
        // Checking again under the lock stops two racing threads from each building a DAO.
        if(_workoutDao == null) {
          final WorkoutDaoImpl dao = new WorkoutDaoImpl();
          dao.converters = new WorkoutConverters(4);
          dao.database = this;
          dao.insertionAdapter = new WorkoutInsertionAdapter(dao, this);
          dao.statement = new WorkoutStatement(this, 2);
          new WorkoutStatement(dao, this);
          // The DAO is published only after all its fields are set, so a thread on the lock-free
          // path never sees a half-wired DAO.
          _workoutDao = dao;
        }
        return _workoutDao;
      }
    }
  }

  @Override
  public final LocalNotificationDaoImpl localNotificationDao() {
    if (_localNotificationDao != null) {
      return _localNotificationDao;
    } else {
      synchronized(this) {
        if(_localNotificationDao == null) {
          // Same double-checked pattern as workoutDao, but this DAO needs only the database passed
          // to its constructor.
          _localNotificationDao = new LocalNotificationDaoImpl(this);
        }
        return _localNotificationDao;
      }
    }
  }
}
