/*
 * Implements the Room database WorkoutsDatabase. It builds the SQLite open helper, registers the
 * twelve tables the invalidation tracker watches, and lists the auto-migrations. It hands out one
 * object for each DAO kind, each created lazily on its first request. Room calls createOpenHelper
 * and createInvalidationTracker while building the database, and the open delegate calls
 * initInvalidationTracker once a connection opens. clearAllTables empties those same twelve tables
 * in one transaction.
 */
package com.melrelia.tabits.local.datasource.data.impl

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import habitdata.ExerciseTestDao
import habitdata.HabitLogDao
import app.data.room.HabitDao
import java.util.HashMap
import java.util.HashSet
import notifications.LocalNotificationDao
import app.trainingplan.ViewModelProviderCache
import app.trainingplan.TrainingPlanDao
import plandata.UserProfileDao
import reminders.ReminderDao
import schema.DatabaseAutoMigration
import schema.WorkoutsDatabaseOpenDelegate
import app.workout3.DateRepository

class WorkoutsDatabase_Impl : WorkoutsDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so each DAO here is constructed at most once per
   * database instance, on the first call of its accessor, even with concurrent callers.
   */
  private val _workoutDao: Lazy<DateRepository> = lazy {
    DateRepository(this)
  }

  private val _habitDao: Lazy<HabitDao> = lazy {
    HabitDao(this)
  }

  private val _habitLogDao: Lazy<HabitLogDao> = lazy {
    HabitLogDao(this)
  }

  private val _exerciseTestDao: Lazy<ExerciseTestDao> = lazy {
    ExerciseTestDao(this)
  }

  private val _trainingPlanDao: Lazy<TrainingPlanDao> = lazy {
    TrainingPlanDao(this)
  }

  private val _completedSessionDao: Lazy<ViewModelProviderCache> = lazy {
    ViewModelProviderCache(this)
  }

  private val _userProfileDao: Lazy<UserProfileDao> = lazy {
    UserProfileDao(this)
  }

  private val _reminderDao: Lazy<ReminderDao> = lazy {
    ReminderDao(this)
  }

  private val _localNotificationDao: Lazy<LocalNotificationDao> = lazy {
    LocalNotificationDao(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper runs the open delegate's create, migrate and validation steps. The two
    // strings are the schema identity values it compares with those stored in an existing database
    // file.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, WorkoutsDatabaseOpenDelegate(this),
        "9b9adaadaf274160039b150380f9bf95", "21f81ee57155abb08a073d20b756d46e")
    val _context: Context = config.context
    val _helperConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false)
    // The non-null assertion throws NullPointerException if the configuration carries no helper
    // factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_helperConfig)
    return _helper
  }

  /** Starts the invalidation tracker on a newly opened database; called by the open delegate. */
  fun initInvalidationTracker(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: no table has a shadow table and no view is tracked, so only the twelve
    // tables named below trigger notifications.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "workouts", "local_notification", "habits",
        "habit_logs", "exercise_test_results", "completed_workout_sessions", "training_plans",
        "training_plan_sessions", "training_plan_exercises", "training_plan_sets", "user_profile",
        "reminders")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread; the deletes, checkpoint and VACUUM below do blocking
    // disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      // The twelve deletes commit together or not at all. setTransactionSuccessful is reached only
      // if every DELETE succeeds; otherwise endTransaction rolls them all back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `workouts`")
      _db.execSQL("DELETE FROM `local_notification`")
      _db.execSQL("DELETE FROM `habits`")
      _db.execSQL("DELETE FROM `habit_logs`")
      _db.execSQL("DELETE FROM `exercise_test_results`")
      _db.execSQL("DELETE FROM `completed_workout_sessions`")
      _db.execSQL("DELETE FROM `training_plans`")
      _db.execSQL("DELETE FROM `training_plan_sessions`")
      _db.execSQL("DELETE FROM `training_plan_exercises`")
      _db.execSQL("DELETE FROM `training_plan_sets`")
      _db.execSQL("DELETE FROM `user_profile`")
      _db.execSQL("DELETE FROM `reminders`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even after a failed delete; the FULL checkpoint moves write-ahead log contents into
      // the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside an open transaction. It is skipped when the caller had
      // already begun an outer transaction that endTransaction left open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Each of the nine DAO classes maps to an empty list, so none of them declares a converter
    // that must be provided when the database is built.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    val _noConverters: List<Class<*>> = emptyList()
    _typeConvertersMap.put(DateRepository::class.java, _noConverters)
    _typeConvertersMap.put(HabitDao::class.java, _noConverters)
    _typeConvertersMap.put(HabitLogDao::class.java, _noConverters)
    _typeConvertersMap.put(ExerciseTestDao::class.java, _noConverters)
    _typeConvertersMap.put(TrainingPlanDao::class.java, _noConverters)
    _typeConvertersMap.put(ViewModelProviderCache::class.java, _noConverters)
    _typeConvertersMap.put(UserProfileDao::class.java, _noConverters)
    _typeConvertersMap.put(ReminderDao::class.java, _noConverters)
    _typeConvertersMap.put(LocalNotificationDao::class.java, _noConverters)
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Empty because no auto-migration needs a spec instance; getAutoMigrations never reads its
    // autoMigrationSpecs argument.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(
      autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
  ): List<Migration> {
    // Five migrations are returned in this order. The third uses DatabaseAutoMigration's
    // no-argument constructor, while the others pass three numbers.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(DatabaseAutoMigration(2, 3, 1))
    _autoMigrations.add(DatabaseAutoMigration(3, 4, 2))
    _autoMigrations.add(DatabaseAutoMigration())
    _autoMigrations.add(DatabaseAutoMigration(5, 6, 4))
    _autoMigrations.add(DatabaseAutoMigration(6, 7, 5))
    return _autoMigrations
  }

  /**
   * Each accessor returns the single instance held in its lazy field, so repeated calls share one
   * DAO object.
   */
  public override fun workoutDao(): DateRepository = _workoutDao.value

  public override fun habitDao(): HabitDao = _habitDao.value

  public override fun habitLogDao(): HabitLogDao = _habitLogDao.value

  public override fun exerciseTestDao(): ExerciseTestDao = _exerciseTestDao.value

  public override fun trainingPlanDao(): TrainingPlanDao = _trainingPlanDao.value

  public override fun completedSessionDao(): ViewModelProviderCache = _completedSessionDao.value

  public override fun userProfileDao(): UserProfileDao = _userProfileDao.value

  public override fun reminderDao(): ReminderDao = _reminderDao.value

  public override fun localNotificationDao(): LocalNotificationDao = _localNotificationDao.value
}
