package app.core2

import alarmscheduling.AlarmScheduler
import android.app.AlarmManager
import android.content.Context
import app.alarms.AlarmDependencies
import app.alarms.AlarmInjector
import app.loader.LoaderGraph
import appcontext.AppContextHolder
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import features.FeatureGraph
import features.FeatureInjector
import reminders.scheduling.RemindersGraph
import reminders.scheduling.RemindersInjector
import stats.StatsHelper
import storage.ReminderRepository

/**
 * Hand-written graph; contextModule.a supplies the application Context used by every Context-based
 * binding.
 */
class AppComponent(val contextModule: b1.a_2) :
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
     * Fields built with ib.a_2.a and ib.d_2.a wrap the ServiceProvider in two different ib
     * helpers; which one a field uses should stay as declared when adding bindings.
     */
    val analyticsProvider = ib.a_2.a(ServiceProvider(self, 0))
    val eventBusProvider = ib.a_2.a(ServiceProvider(self, 1))
    val remindersDataSourceProvider = ib.a_2.a(ServiceProvider(self, 4))
    val reminderSchedulerProvider = ib.a_2.a(ServiceProvider(self, 5))
    val remindersRepositoryProvider = ib.a_2.a(ServiceProvider(self, 3))
    val remindersUseCaseProvider = ib.a_2.a(ServiceProvider(self, 2))
    val habitDataSourceProvider = ib.a_2.a(ServiceProvider(self, 8))
    val accountManagerProvider = ib.a_2.a(ServiceProvider(self, 10))
    val habitFirebaseSourceProvider = ib.a_2.a(ServiceProvider(self, 9))
    val habitLocalSourceProvider = ib.a_2.a(ServiceProvider(self, 7))
    val habitSourceProvider = ib.a_2.a(ServiceProvider(self, 11))
    val databaseProvider = ib.a_2.a(ServiceProvider(self, 12))
    /**
     * Field ids are not in numeric order; each field must keep the id of the branch that returns
     * its type.
     */
    val workerFactoryProvider = ib.d_2.a(ServiceProvider(self, 6))
    val habitLogLocalSourceProvider = ib.a_2.a(ServiceProvider(self, 15))
    val logRemoteSourceProvider = ib.a_2.a(ServiceProvider(self, 16))
    val habitRepositoryProvider = ib.a_2.a(ServiceProvider(self, 14))
    val workerFactory1Provider = ib.d_2.a(ServiceProvider(self, 13))
    val habitRepository3Provider = ib.a_2.a(ServiceProvider(self, 18))
    val workerFactory2Provider = ib.d_2.a(ServiceProvider(self, 17))
    val workerFactory3Provider = ib.d_2.a(ServiceProvider(self, 19))
    val workerFactory4Provider = ib.d_2.a(ServiceProvider(self, 20))
    val objectFactoryProvider = ib.d_2.a(ServiceProvider(self, 21))
    val workerFactory5Provider = ib.d_2.a(ServiceProvider(self, 22))
    val workerFactory6Provider = ib.d_2.a(ServiceProvider(self, 23))
    val notificationChannelHelperProvider = ib.d_2.a(ServiceProvider(self, 24))
    val preferenceStoreProvider = ib.a_2.a(ServiceProvider(self, 25))
    val soundPlayerProvider = ib.a_2.a(ServiceProvider(self, 26))
    val breathingTimerRepositoryProvider = ib.a_2.a(ServiceProvider(self, 27))
    val databaseSafeguardProvider = ib.a_2.a(ServiceProvider(self, 30))
    val workoutStorageProvider = ib.a_2.a(ServiceProvider(self, 29))
    val workoutRepositoryProvider = ib.a_2.a(ServiceProvider(self, 28))
    val habitLogRepositoryProvider = ib.a_2.a(ServiceProvider(self, 31))
    val databaseMigratorProvider = ib.a_2.a(ServiceProvider(self, 32))
    val resourceProviderProvider = ib.a_2.a(ServiceProvider(self, 33))
    val userProfileLoaderProvider = ib.a_2.a(ServiceProvider(self, 35))
    val workoutInserterProvider = ib.a_2.a(ServiceProvider(self, 34))
    val trainingPlanDaoProvider = ib.a_2.a(ServiceProvider(self, 37))
    val trainingPlanRepositoryProvider = ib.a_2.a(ServiceProvider(self, 36))
    val exerciseTestResultLoaderProvider = ib.a_2.a(ServiceProvider(self, 39))
    val exerciseLocalAdapterProvider = ib.a_2.a(ServiceProvider(self, 38))
    val completedSessionRepositoryProvider = ib.a_2.a(ServiceProvider(self, 41))
    val sessionRepositoryProvider = ib.a_2.a(ServiceProvider(self, 40))

    /**
     * A new StatsHelper on every call; only the ReminderRepository behind it comes from
     * eventBusProvider.
     */
    fun createStatsHelper(): StatsHelper {
        return StatsHelper(eventBusProvider.get() as ReminderRepository)
    }

    fun createAlarmScheduler(): AlarmScheduler {
        val statsHelper = createStatsHelper()
        val context = contextModule.a
        a2.a_2.h(context)
        // Fails with ClassCastException if the system service is not an AlarmManager.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        a2.a_2.h(context)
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
        val context = contextModule.a
        a2.a_2.h(context)
        return WorkoutsDatabase.getDatabase(context)
    }
}
