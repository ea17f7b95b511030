package app.core2

import scheduling.AlarmScheduler
import android.app.AlarmManager
import android.content.Context
import app.alarms.AlarmDependencies
import app.alarms.AlarmInjector
import app.loader.LoaderGraph
import appcontext.AppContextHolder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import features.FeatureGraph
import features.FeatureInjector
import reminders.scheduling.RemindersGraph
import reminders.scheduling.RemindersInjector
import stats.StatsHelper
import storage.ReminderRepository

/**
 * Hand-written graph; contextModule supplies the application Context used by every Context-based
 * binding.
 */
class AppComponent(val contextModule: ApplicationContextModule) :
    AppGraph,
    AlarmDependencies,
    AlarmInjector,
    RemindersGraph,
    RemindersInjector,
    FeatureInjector,
    FeatureGraph,
    LoaderGraph {

    /**
     * The provider fields are built from this alias during construction, before the rest of the
     * object exists; this works because ServiceProvider only reads fields when get is called.
     */
    val self = this

    /**
     * Fields built with DoubleCheck.provider and SingleCheck.provider wrap the ServiceProvider in two
     * different helpers; which one a field uses should stay as declared when adding bindings.
     */
    val analyticsProvider = DoubleCheck.provider(ServiceProvider(self, 0))
    val eventBusProvider = DoubleCheck.provider(ServiceProvider(self, 1))
    val remindersDataSourceProvider = DoubleCheck.provider(ServiceProvider(self, 4))
    val reminderSchedulerProvider = DoubleCheck.provider(ServiceProvider(self, 5))
    val remindersRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 3))
    val remindersUseCaseProvider = DoubleCheck.provider(ServiceProvider(self, 2))
    val habitDataSourceProvider = DoubleCheck.provider(ServiceProvider(self, 8))
    val accountManagerProvider = DoubleCheck.provider(ServiceProvider(self, 10))
    val habitFirebaseSourceProvider = DoubleCheck.provider(ServiceProvider(self, 9))
    val habitLocalSourceProvider = DoubleCheck.provider(ServiceProvider(self, 7))
    val habitSourceProvider = DoubleCheck.provider(ServiceProvider(self, 11))
    val databaseProvider = DoubleCheck.provider(ServiceProvider(self, 12))
    /**
     * Field ids are not in numeric order; each field must keep the id of the branch that returns
     * its type.
     */
    val habitMigrationWorkerProvider = SingleCheck.provider(ServiceProvider(self, 6))
    val habitLogLocalSourceProvider = DoubleCheck.provider(ServiceProvider(self, 15))
    val logRemoteSourceProvider = DoubleCheck.provider(ServiceProvider(self, 16))
    val habitRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 14))
    val habitSyncWorkerProvider = SingleCheck.provider(ServiceProvider(self, 13))
    val habitRepository3Provider = DoubleCheck.provider(ServiceProvider(self, 18))
    val localNotificationsWorkerProvider = SingleCheck.provider(ServiceProvider(self, 17))
    val messagingServiceRegistrationWorkerProvider = SingleCheck.provider(ServiceProvider(self, 19))
    val reminderBootRestorationWorkerProvider = SingleCheck.provider(ServiceProvider(self, 20))
    val seedDatabaseWorkerProvider = SingleCheck.provider(ServiceProvider(self, 21))
    val startupOperationsWorkerProvider = SingleCheck.provider(ServiceProvider(self, 22))
    val updateAlarmsWorkerProvider = SingleCheck.provider(ServiceProvider(self, 23))
    val notificationChannelHelperProvider = SingleCheck.provider(ServiceProvider(self, 24))
    val preferenceStoreProvider = DoubleCheck.provider(ServiceProvider(self, 25))
    val soundPlayerProvider = DoubleCheck.provider(ServiceProvider(self, 26))
    val breathingTimerRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 27))
    val databaseSafeguardProvider = DoubleCheck.provider(ServiceProvider(self, 30))
    val workoutStorageProvider = DoubleCheck.provider(ServiceProvider(self, 29))
    val workoutRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 28))
    val habitLogRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 31))
    val databaseMigratorProvider = DoubleCheck.provider(ServiceProvider(self, 32))
    val resourceProviderProvider = DoubleCheck.provider(ServiceProvider(self, 33))
    val userProfileLoaderProvider = DoubleCheck.provider(ServiceProvider(self, 35))
    val workoutInserterProvider = DoubleCheck.provider(ServiceProvider(self, 34))
    val trainingPlanDaoProvider = DoubleCheck.provider(ServiceProvider(self, 37))
    val trainingPlanRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 36))
    val exerciseTestResultLoaderProvider = DoubleCheck.provider(ServiceProvider(self, 39))
    val exerciseLocalAdapterProvider = DoubleCheck.provider(ServiceProvider(self, 38))
    val completedSessionRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 41))
    val sessionRepositoryProvider = DoubleCheck.provider(ServiceProvider(self, 40))

    /**
     * A new StatsHelper on every call; only the ReminderRepository behind it comes from
     * eventBusProvider.
     */
    fun createStatsHelper(): StatsHelper {
        return StatsHelper(eventBusProvider.get() as ReminderRepository)
    }

    fun createAlarmScheduler(): AlarmScheduler {
        val statsHelper = createStatsHelper()
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
        Preconditions.checkNotNullFromProvides(context)
        // Fails with ClassCastException if the system service is not an AlarmManager.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        Preconditions.checkNotNullFromProvides(context)
        return AlarmScheduler(
            statsHelper,
            alarmManager,
            AppContextHolder(context, 3)
        )
    }

    /**
     * Called from many ServiceProvider branches; WorkoutsDatabase.getDatabase is what decides
     * whether they share one instance.
     */
    fun getDatabase(): WorkoutsDatabase {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
        Preconditions.checkNotNullFromProvides(context)
        return WorkoutsDatabase.getDatabase(context)
    }
}
