/*
 * Builds and holds the app's object graph: each binding is a lazy provider field that wraps a
 * ServiceProvider tagged with an integer id, and ServiceProvider calls back into this component to
 * read the other fields it depends on and to open the database. The application Context always
 * comes from contextModule and is null-checked with checkNotNullFromProvides before use.
 * StatsHelper and AlarmScheduler are instead built fresh on every call of their factory methods.
 * The same graph fills fields of a broadcast receiver and a notification service, and creates
 * Hilt's activity-retained component.
 */
package app.core2

import scheduling.AlarmScheduler
import analytics.AnalyticsLogger
import android.app.AlarmManager
import android.content.Context
import app.alarms.AlarmDependencies
import app.alarms.AlarmInjector
import app.loader.LoaderGraph
import app.reminders.ReminderManager
import appcontext.AppContextHolder
import app.di.ActivityRetainedComponentImpl
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.platform.ServiceFactory
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsReceiver
import com.melrelia.tabits.reminders.ui.notifications.ReminderNotificationService
import features.FeatureGraph
import features.FeatureInjector
import reminders.scheduling.ReminderScheduler
import reminders.scheduling.RemindersGraph
import reminders.scheduling.RemindersInjector
import stats.StatsHelper
import localnotification.LocalNotificationRepository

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
    LoaderGraph,
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * The component reference handed to every ServiceProvider, so that each branch can reach
     * sibling provider fields and getDatabase through it.
     */
    val self = this

    /**
     * Fields built with DoubleCheck.provider and SingleCheck.provider wrap the ServiceProvider in two
     * different helpers; which one a field uses should stay as declared when adding bindings.
     */
    @JvmField
    val analyticsProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 0))
    /**
     * The id, not the field's position, picks the binding; id 1 builds a
     * LocalNotificationRepository, which createStatsHelper casts this field's value to. Nothing is
     * built here: ServiceProvider.get runs only on the first get(), so a field initializer that
     * called get() could reach fields not yet assigned.
     */
    val eventBusProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 1))
    val remindersDataSourceProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 4))
    val reminderSchedulerProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 5))
    /**
     * Id 3 builds ReminderManager from ids 4 and 5, and id 2 (the next field) builds
     * ReminderRestorer from ids 3 and 5. Because both are DoubleCheck fields, every consumer
     * shares one ReminderScheduler instance.
     */
    val remindersRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 3))
    val remindersUseCaseProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 2))
    val habitDataSourceProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 8))
    val accountManagerProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 10))
    val habitFirebaseSourceProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 9))
    val habitLocalSourceProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 7))
    val habitSourceProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 11))
    /**
     * Id 12 yields context.genericDataStore, which branch 32 casts to DataStore<Preferences>; it
     * is not the WorkoutsDatabase that getDatabase returns.
     */
    val databaseProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 12))
    /**
     * SingleCheck keeps the first value it gets but does not lock, so concurrent first calls may
     * each build a WorkerFactory. DoubleCheck fields build exactly once.
     */
    val habitMigrationWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 6))
    val habitLogLocalSourceProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 15))
    val logRemoteSourceProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 16))
    val habitRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 14))
    val habitSyncWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 13))
    val habitRepository3Provider = DoubleCheck.provider<Any>(ServiceProvider(self, 18))
    val localNotificationsWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 17))
    val messagingServiceRegistrationWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 19))
    val reminderBootRestorationWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 20))
    val seedDatabaseWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 21))
    val startupOperationsWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 22))
    val updateAlarmsWorkerProvider = SingleCheck.provider<Any>(ServiceProvider(self, 23))
    @JvmField
    val notificationChannelHelperProvider = SingleCheck.provider<Any>(ServiceProvider(self, 24))
    @JvmField
    val preferenceStoreProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 25))
    val soundPlayerProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 26))
    val breathingTimerRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 27))
    val databaseSafeguardProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 30))
    val workoutStorageProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 29))
    /**
     * Chain of three: id 28 reads the storage from id 29, which in turn reads the safeguard from
     * id 30.
     */
    val workoutRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 28))
    val habitLogRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 31))
    val databaseMigratorProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 32))
    val resourceProviderProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 33))
    val userProfileLoaderProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 35))
    val workoutInserterProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 34))
    val trainingPlanDaoProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 37))
    val trainingPlanRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 36))
    val exerciseTestResultLoaderProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 39))
    val exerciseLocalAdapterProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 38))
    val completedSessionRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 41))
    val sessionRepositoryProvider = DoubleCheck.provider<Any>(ServiceProvider(self, 40))

    /**
     * A new StatsHelper is made on each call, but the repository inside it is the single cached id
     * 1 instance. The cast throws ClassCastException if id 1 ever returns a different type.
     */
    fun createStatsHelper(): StatsHelper {
        return StatsHelper(eventBusProvider.get() as LocalNotificationRepository)
    }

    /**
     * A new scheduler and StatsHelper are made on every call; nothing here is cached.
     */
    fun createAlarmScheduler(): AlarmScheduler {
        val statsHelper = createStatsHelper()
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
        Preconditions.checkNotNullFromProvides(context)
        // The non-null cast throws if the system service lookup returns null.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        Preconditions.checkNotNullFromProvides(context)
        return AlarmScheduler(
            statsHelper,
            alarmManager,
            AppContextHolder(context, 3)
        )
    }

    /**
     * Called from many ServiceProvider branches; ServiceFactory.getDatabase is what decides
     * whether they share one instance.
     */
    fun getDatabase(): WorkoutsDatabase {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
        Preconditions.checkNotNullFromProvides(context)
        return ServiceFactory.getDatabase(context)
    }

    /** Hilt's activity component manager builds each activity's retained component here. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder is accepted but not stored; the builder returns itself so calls can chain
        // before build.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this

        // Every build call creates a new ActivityRetainedComponentImpl backed by this same
        // application component, so app-wide instances are shared across activities.
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(this@AppComponent)
    }

    override fun injectLocalNotificationsReceiver(receiver: LocalNotificationsReceiver) {
        // Each receiver gets the one cached AnalyticsLogger from id 0.
        receiver.analytics = analyticsProvider.get() as AnalyticsLogger
    }

    override fun injectReminderNotificationService(service: ReminderNotificationService) {
        // reminderRepository receives the ReminderScheduler from id 5, and notificationHelper
        // receives the ReminderManager from id 3; both are shared DoubleCheck instances.
        service.reminderRepository = reminderSchedulerProvider.get() as ReminderScheduler
        service.notificationHelper = remindersRepositoryProvider.get() as ReminderManager
    }
}
