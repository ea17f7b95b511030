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
import dagger.internal.Preconditions
import datasource.HabitDataSource
import notifier.Notifier
import scheduling.AlarmScheduler
import stats.StatsHelper

/**
 * Creates the app's workers; [id] selects the worker this factory builds.
 */
class WorkerFactory(
        val component: ServiceProvider,
        val id: Int) : WorkerAssistedFactory<ListenableWorker> {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // Any id other than 0 to 5 builds UpdateAlarmsWorker, so unknown ids never throw.
        return when (id) {
            0 -> {
                // Each branch reads the component graph per call, so every worker gets its
                // dependencies at creation time.
                val singleton = component.component
                HabitMigrationWorker(
                    context,
                    parameters,
                    singleton.habitLocalSourceProvider.get(),
                    singleton.habitSourceProvider.get(),
                    singleton.databaseProvider.get()
                )
            }
            1 -> {
                val singleton = component.component
                HabitSyncWorker(
                    context,
                    parameters,
                    singleton.habitSourceProvider.get(),
                    singleton.habitLogSyncManagerProvider.get()
                )
            }
            2 -> {
                val singleton = component.component
                // createStatsHelper is called twice in this branch, once here and once for the
                // formatter, so the two may be separate instances.
                val statsHelper = singleton.createStatsHelper()
                val activityRepository = singleton.activityRepositoryProvider.get()
                val contextModule = singleton.applicationContextModule
                // checkNotNullFromProvides throws if the module returns a null context; the
                // context is fetched again for each use below.
                val notifierContext = Preconditions.checkNotNullFromProvides(contextModule.provideContext())
                val notifierManagerCompat = NotificationManagerCompat.from(
                    Preconditions.checkNotNullFromProvides(contextModule.provideContext())
                )
                val systemService = Preconditions.checkNotNullFromProvides(contextModule.provideContext())
                    .getSystemService(Context.NOTIFICATION_SERVICE)
                val manager = systemService as NotificationManager
                val notifier = Notifier(notifierContext, notifierManagerCompat, manager)
                val dataSourceManagerCompat = NotificationManagerCompat.from(
                    Preconditions.checkNotNullFromProvides(contextModule.provideContext())
                )
                // analyticsProvider.get() is used both here and for appContext below; whether
                // these are the same instance depends on the provider's scope.
                val dataSource = HabitDataSource(notifier, dataSourceManagerCompat, singleton.analyticsProvider.get())
                val alarmBridge = AlarmBridge(dataSource)
                val analytics = singleton.analyticsProvider.get()
                // This AlarmScheduler is filled in by field assignment, while the one from
                // createAlarmScheduler below is built by the graph; both go into
                // ScreenDependencies.
                val notificationsUseCase = AlarmScheduler()
                notificationsUseCase.statsHelper = activityRepository
                notificationsUseCase.alarmManager = alarmBridge
                notificationsUseCase.appContext = analytics
                val alarmScheduler = singleton.createAlarmScheduler()
                // 8 is passed unchanged to StatsFormatter.
                val formatter = StatsFormatter(singleton.createStatsHelper(), 8)
                val operations =
                    ScreenDependencies(
                        statsHelper,
                        notificationsUseCase,
                        alarmScheduler,
                        formatter
                    )
                LocalNotificationsWorker(
                    context,
                    parameters,
                    operations
                )
            }
            3 -> {
                MessagingServiceRegistrationWorker(
                    context,
                    parameters,
                    StatsHelper(
                        component.component.accountManagerProvider.get()
                    )
                )
            }
            4 -> {
                ReminderBootRestorationWorker(
                    context,
                    parameters,
                    component.component.remindersUseCaseProvider.get()
                )
            }
            5 -> {
                val singleton = component.component
                // Notification manager and resources come from the application context, not the
                // worker's context parameter.
                val manager = Preconditions.checkNotNullFromProvides(singleton.applicationContextModule.provideContext())
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val resources = Preconditions.checkNotNullFromProvides(singleton.applicationContextModule.provideContext())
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
                UpdateAlarmsWorker(
                    context,
                    parameters,
                    component.component.createAlarmScheduler()
                )
            }
        }
    }
}
