/*
 * Creates the object for one binding of AppComponent, chosen by the integer id fixed at
 * construction. Dependencies are read back through the component's wrapped provider fields, so
 * whether they are shared follows from how each field is wrapped. Data-access objects come from
 * the DAO accessors of component.getDatabase(), and the Context comes from
 * component.contextModule. An id with no branch compiles, but throws AssertionError only on the
 * first get().
 */
package app.core2

import analytics.AnalyticsLogger
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.auth.FirebaseAccountManager
import app.auth.WorkoutInserter
import app.data.repository.ExerciseLocalAdapter
import app.data.repository.SessionRepository
import app.data.repository.TrainingPlanRepository
import app.data.room.HabitLocalDataSource
import app.data.room.HabitLogLocalDataSource
import habits.HabitRepositoryContract
import app.habit.sync.FlushTask
import app.habit.sync.HabitLogRepository
import app.habit.sync.HabitRepository
import app.habit.sync.HabitRepository2
import app.habit.sync.HabitRepository3
import app.habit.sync2.HabitRemoteDataSource
import app.habit.sync2.LogRemoteDataSource
import app.reminders.ReminderManager
import app.settings4.PreferenceStore
import app.settings4.SoundPlayer
import app.trainingplan.CompletedSessionRepository
import app.trainingplan.ExerciseRepository
import app.trainingplan.ExerciseTestResultLoader
import app.workout2.BreathingTimerRepository
import app.workout2.WorkoutRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import database.DatabaseMigrator
import database.DatabaseSafeguard
import datastore.genericDataStore
import com.google.firebase.database.FirebaseDatabase
import json.JsonParser
import notifications.NotificationChannelHelper
import parsing.ParserAdapter
import app.alarm.task.ReminderDao
import reminders.scheduling.ReminderRestorer
import reminders.scheduling.ReminderScheduler
import resources.ResourceProvider
import localnotification.LocalNotificationRepository
import userprofile.UserProfileLoader
import app.workouts.WorkoutStorage

/**
 * One class serves every binding. The instance is created by an AppComponent field initializer and
 * does its work only when the surrounding DoubleCheck or SingleCheck first calls get.
 */
class ServiceProvider(
    val component: AppComponent,
    val providerId: Int
) : Provider<Any> {

    // Builds the binding selected by providerId; the ids match the provider fields of AppComponent.
    override fun get(): Any = when (providerId) {
        // Id 0: FirebaseAnalytics is looked up for the application Context and wrapped in
        // AnalyticsLogger.
        0 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            // Each value is passed to checkNotNullFromProvides before use; this check runs for every context and
            // DAO read in this file.
            Preconditions.checkNotNullFromProvides(context)
            AnalyticsLogger(FirebaseAnalytics.getInstance(context))
        }
        1 -> {
            // Id 1: reads the local-notification DAO from the database, then pairs it with a new
            // ParserAdapter around a fresh JsonParser.
            val reminderDao = component.getDatabase().localNotificationDao()
            Preconditions.checkNotNullFromProvides(reminderDao)
            LocalNotificationRepository(reminderDao, ParserAdapter(JsonParser(), 24))
        }
        2 -> {
            // Trace on first request of id 2: id 3 is built, which first builds id 4 from the
            // database and id 5 from the Context, then caches them. Reading id 5 again here
            // returns that cached scheduler, so ReminderManager and ReminderRestorer hold the same
            // one.
            val remindersRepository = component.remindersRepositoryProvider.get() as ReminderManager
            val reminderNotificationScheduler = component.reminderSchedulerProvider.get() as ReminderScheduler
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            ReminderRestorer(remindersRepository, reminderNotificationScheduler, context)
        }
        3 -> ReminderManager(
            component.remindersDataSourceProvider.get() as ReminderDao,
            component.reminderSchedulerProvider.get() as ReminderScheduler
        )
        4 -> {
            // Id 4: the DAO from reminderDao() is wrapped in the app's own ReminderDao type, which
            // id 3 casts to.
            val alarmDaoHolder = component.getDatabase().reminderDao()
            Preconditions.checkNotNullFromProvides(alarmDaoHolder)
            ReminderDao(alarmDaoHolder)
        }
        5 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            ReminderScheduler(context)
        }
        // Ids 6, 13, 17, 19, 20, 22 and 23 each return a WorkerFactory that holds this
        // ServiceProvider, and its second argument runs 0 through 6 in that order.
        6 -> WorkerFactory(this, 0)
        // Id 7 (the field named habitLocalSourceProvider) builds FlushTask from id 8 and id 9, and
        // id 9 in turn requires the account manager from id 10.
        7 -> FlushTask(
            component.habitDataSourceProvider.get() as HabitLocalDataSource,
            component.habitFirebaseSourceProvider.get() as HabitRemoteDataSource
        )
        8 -> {
            val habitDao = component.getDatabase().habitDao()
            Preconditions.checkNotNullFromProvides(habitDao)
            HabitLocalDataSource(habitDao)
        }
        9 -> HabitRemoteDataSource(
            component.accountManagerProvider.get() as FirebaseAccountManager,
            FirebaseDatabase.getInstance()
        )
        10 -> FirebaseAccountManager(
            FirebaseAuth.getInstance(),
            FirebaseDatabase.getInstance()
        )
        // Id 11 receives the same cached ids 8, 9 and 10 instances that FlushTask holds.
        11 -> HabitRepository2(
            component.habitDataSourceProvider.get() as HabitLocalDataSource,
            component.habitFirebaseSourceProvider.get() as HabitRemoteDataSource,
            component.accountManagerProvider.get() as FirebaseAccountManager
        )
        12 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            // Id 12: a DataStore read from an extension property on Context, not a database.
            context.genericDataStore
        }
        13 -> WorkerFactory(this, 1)
        // The id 7 value, a FlushTask, is cast to HabitRepositoryContract. First get throws
        // ClassCastException unless FlushTask implements that contract.
        14 -> HabitRepository(
            component.habitLocalSourceProvider.get() as HabitRepositoryContract,
            component.habitLogLocalSourceProvider.get() as HabitLogLocalDataSource,
            component.logRemoteSourceProvider.get() as LogRemoteDataSource,
            component.accountManagerProvider.get() as FirebaseAccountManager
        )
        15 -> {
            // Id 15 is shared: HabitRepository (id 14) and HabitLogRepository (id 31) both read
            // it.
            val alarmRepeatDao = component.getDatabase().habitLogDao()
            Preconditions.checkNotNullFromProvides(alarmRepeatDao)
            HabitLogLocalDataSource(alarmRepeatDao)
        }
        16 -> LogRemoteDataSource(
            component.accountManagerProvider.get() as FirebaseAccountManager,
            FirebaseDatabase.getInstance()
        )
        17 -> WorkerFactory(this, 2)
        // Id 18 builds a third Firebase-backed object on the account manager from id 10, used by
        // id 31.
        18 -> HabitRepository3(
            component.accountManagerProvider.get() as FirebaseAccountManager,
            FirebaseDatabase.getInstance()
        )
        19 -> WorkerFactory(this, 3)
        20 -> WorkerFactory(this, 4)
        // Id 21 takes no dependencies; its SingleCheck field keeps the first ObjectFactory.
        21 -> ObjectFactory()
        22 -> WorkerFactory(this, 5)
        23 -> WorkerFactory(this, 6)
        24 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            NotificationChannelHelper(context)
        }
        25 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            // Mode 0 is Context.MODE_PRIVATE. Other code that reads these settings must open the
            // same file name to see the same values.
            PreferenceStore(
                context.getSharedPreferences(
                    "SETTINGS_SHARED_PREFERENCES",
                    0
                )
            )
        }
        26 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            SoundPlayer(context)
        }
        // Id 27 has no dependencies and is cached once by its DoubleCheck field.
        27 -> BreathingTimerRepository()
        28 -> WorkoutRepository(component.workoutStorageProvider.get() as WorkoutStorage)
        // Id 29: the workout DAO plus the id 30 safeguard. Id 28 wraps this storage, so building
        // id 28 constructs ids 29 and 30 first.
        29 -> {
            val dateRepository = component.getDatabase().workoutDao()
            Preconditions.checkNotNullFromProvides(dateRepository)
            WorkoutStorage(
                dateRepository,
                component.databaseSafeguardProvider.get() as DatabaseSafeguard
            )
        }
        30 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            DatabaseSafeguard(context)
        }
        // Id 31 shares ids 15 and 16 with HabitRepository (id 14), and adds the id 18 instance.
        31 -> HabitLogRepository(
            component.habitLogLocalSourceProvider.get() as HabitLogLocalDataSource,
            component.logRemoteSourceProvider.get() as LogRemoteDataSource,
            component.habitRepository3Provider.get() as HabitRepository3
        )
        // The only branch that receives the WorkoutsDatabase itself, not one of its DAOs.
        32 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            // Receives the database twice: directly through getDatabase and as the datastore from
            // id 12, cast to DataStore<Preferences>.
            DatabaseMigrator(
                context,
                component.getDatabase(),
                component.databaseProvider.get() as DataStore<Preferences>
            )
        }
        33 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
            Preconditions.checkNotNullFromProvides(context)
            ResourceProvider(context)
        }
        // Id 34 depends on id 35, which reads the user-profile DAO.
        34 -> WorkoutInserter(component.userProfileLoaderProvider.get() as UserProfileLoader)
        35 -> {
            val accountDao = component.getDatabase().userProfileDao()
            Preconditions.checkNotNullFromProvides(accountDao)
            UserProfileLoader(accountDao)
        }
        // Id 36 reads id 37, whose field is named trainingPlanDaoProvider but holds an
        // ExerciseRepository built on trainingPlanDao().
        36 -> TrainingPlanRepository(
            component.trainingPlanDaoProvider.get() as ExerciseRepository
        )
        37 -> {
            val trainingPlanDao = component.getDatabase().trainingPlanDao()
            Preconditions.checkNotNullFromProvides(trainingPlanDao)
            ExerciseRepository(trainingPlanDao)
        }
        // Id 38 wraps the loader from id 39, which is built on exerciseTestDao().
        38 -> ExerciseLocalAdapter(
            component.exerciseTestResultLoaderProvider.get() as ExerciseTestResultLoader
        )
        39 -> {
            val exerciseDaoHolder = component.getDatabase().exerciseTestDao()
            Preconditions.checkNotNullFromProvides(exerciseDaoHolder)
            ExerciseTestResultLoader(exerciseDaoHolder)
        }
        // Id 40 wraps id 41, which is built on completedSessionDao(); as in every DAO branch, each
        // first build calls getDatabase again.
        40 -> SessionRepository(
            component.completedSessionRepositoryProvider.get() as CompletedSessionRepository
        )
        41 -> {
            val viewModelProviderCache = component.getDatabase().completedSessionDao()
            Preconditions.checkNotNullFromProvides(viewModelProviderCache)
            CompletedSessionRepository(viewModelProviderCache)
        }
        else -> throw AssertionError(providerId)
    }
}
