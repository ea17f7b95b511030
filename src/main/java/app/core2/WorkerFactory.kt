/*
 * Builds a new worker on each `create` call, with the worker class fixed by the `id` given when
 * the factory is constructed. Ids 0 to 5 each pick one worker, and any other value gives
 * `UpdateAlarmsWorker`. Dependencies come from `component.component`, either through its
 * providers' `get()` or its `create…` methods, and are cast to the types each worker constructor
 * takes. Case 2 wires the most by hand: a `Notifier`, a `HabitDataSource` wrapped in an
 * `AlarmBridge`, and an `AlarmScheduler` filled field by field, all bundled into
 * `ScreenDependencies`.
 */
package app.core2

import alarms.AlarmBridge
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.format.StatsFormatter
import app.notification.NotifierResources
import app.notification.ScreenDependencies
import com.melrelia.tabits.presentation.platform.StartupOperationsWorker
import com.melrelia.tabits.presentation.platform.cloudmessaging.MessagingServiceRegistrationWorker
import com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsWorker
import com.melrelia.tabits.presentation.platform.receiver.UpdateAlarmsWorker
import com.melrelia.tabits.reminders.ui.notifications.ReminderBootRestorationWorker
import com.melrelia.tabits.worker.HabitMigrationWorker
import com.melrelia.tabits.worker.HabitSyncWorker
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import analytics.AnalyticsLogger
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import habits.HabitLogSyncManager
import habits.HabitRepositoryContract
import habits.HabitSyncManager
import reminders.scheduling.ReminderRestorer
import datasource.HabitDataSource
import notifier.Notifier
import scheduling.AlarmScheduler
import stats.StatsHelper
import user.UserRepository
import app.auth.FirebaseAccountManager

/**
 * Creates the app's workers; [id] selects the worker this factory builds.
 */
class WorkerFactory(
        val component: ServiceProvider,
        val id: Int) : WorkerAssistedFactory<ListenableWorker> {

    /**
     * Receives the context and parameters for this run and passes them straight into the worker.
     * Every other object is taken or built per call.
     */
    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // `id` is never validated, so a negative value or one above 5 silently builds
        // `UpdateAlarmsWorker`.
        return when (id) {
            0 -> {
                val singleton = component.component
                // Each provider result is cast and throws ClassCastException on a mismatch. The
                // `DataStore<Preferences>` cast checks only `DataStore`, because generics are
                // erased.
                HabitMigrationWorker(
                    context,
                    parameters,
                    singleton.habitLocalSourceProvider.get() as HabitRepositoryContract,
                    singleton.habitSourceProvider.get() as HabitSyncManager,
                    singleton.databaseProvider.get() as DataStore<Preferences>
                )
            }
            1 -> {
                val singleton = component.component
                HabitSyncWorker(
                    context,
                    parameters,
                    singleton.habitSourceProvider.get() as HabitSyncManager,
                    singleton.habitRepositoryProvider.get() as HabitLogSyncManager
                )
            }
            2 -> {
                val singleton = component.component
                // `createStatsHelper` is called a second time for the formatter below, so the two
                // may be separate instances.
                val statsHelper = singleton.createStatsHelper()
                val activityRepository = singleton.habitRepository3Provider.get()
                val contextModule = singleton.contextModule
                // `checkNotNullFromProvides` throws if the module returns null. The application
                // context is fetched again for each object that needs it.
                val notifierContext = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule))
                val notifierManagerCompat = NotificationManagerCompat.from(
                    Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule))
                )
                // `getSystemService` returns a nullable value, and the cast below throws if it is
                // null.
                val systemService = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule))
                    .getSystemService(Context.NOTIFICATION_SERVICE)
                val manager = systemService as NotificationManager
                val notifier = Notifier(notifierContext, notifierManagerCompat, manager)
                val dataSourceManagerCompat = NotificationManagerCompat.from(
                    Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule))
                )
                // The analytics provider is read twice: here it is cast to `AnalyticsLogger`, and
                // below its value is used uncast.
                val dataSource = HabitDataSource(notifier, dataSourceManagerCompat, singleton.analyticsProvider.get() as AnalyticsLogger)
                val alarmBridge = AlarmBridge(dataSource)
                val analytics = singleton.analyticsProvider.get()
                // This scheduler gets its three fields by assignment after construction, so it
                // must not be used before the next three lines run.
                val notificationsUseCase = AlarmScheduler()
                notificationsUseCase.statsHelper = activityRepository
                notificationsUseCase.alarmManager = alarmBridge
                notificationsUseCase.appContext = analytics
                // This is a second scheduler from the component, separate from the hand-built one.
                // Both go into `ScreenDependencies`.
                val alarmScheduler = singleton.createAlarmScheduler()
                val formatter = StatsFormatter(singleton.createStatsHelper(), 8)
                val operations =
                    ScreenDependencies(
                        statsHelper,
                        notificationsUseCase,
                        alarmScheduler,
                        formatter
                    )
                // Receives only the bundled operations. Everything built above is reachable
                // through them.
                LocalNotificationsWorker(
                    context,
                    parameters,
                    operations
                )
            }
            3 -> {
                // A new `UserRepository` wraps the provided account manager for each worker.
                MessagingServiceRegistrationWorker(
                    context,
                    parameters,
                    UserRepository(
                        component.component.accountManagerProvider.get() as FirebaseAccountManager
                    )
                )
            }
            4 -> {
                // The restorer comes straight from its provider, cast to `ReminderRestorer`.
                ReminderBootRestorationWorker(
                    context,
                    parameters,
                    component.component.remindersUseCaseProvider.get() as ReminderRestorer
                )
            }
            5 -> {
                val singleton = component.component
                // Both the manager and the resources come from the application context, not from
                // the `context` passed to `create`.
                val manager = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.contextModule))
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val resources = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.contextModule))
                    .resources
                StartupOperationsWorker(
                    context,
                    parameters,
                    NotifierResources(
                        manager,
                        resources
                    )
                )
            }
            else -> {
                // Also covers every unknown id, not only 6.
                UpdateAlarmsWorker(
                    context,
                    parameters,
                    component.component.createAlarmScheduler()
                )
            }
        }
    }
}
