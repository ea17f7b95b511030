/*
 * Application class that builds its dependency component by hand and starts app-wide services.
 * onCreate first calls initDependencies, which resolves the AppComponent once and fills the
 * analytics logger, alarm scheduler, reminder restorer and the HiltWorkerFactory. It then turns on
 * Crashlytics, installs logging, sets analytics user properties, and starts alarm and reminder
 * restoration in main-thread coroutines. Last, it applies Remote Config defaults and enqueues
 * three one-time work requests. WorkManager gets its worker factory from workManagerConfiguration,
 * so initDependencies must have run before WorkManager is first used.
 */
package com.melrelia.tabits.presentation.platform

import scheduling.AlarmScheduler
import analytics.AnalyticsLogger
import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.core2.ReminderRestorationInit
import app.core2.SystemAlarmsInit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melrelia.tabits.R
import com.melrelia.tabits.worker.HabitMigrationWorker
import com.melrelia.tabits.worker.HabitSyncWorker
import app.core2.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging.LogTree
import app.logging.LogTrees
import reminders.scheduling.ReminderRestorer

class TabataTimerApp : Application(), Configuration.Provider, GeneratedComponentManager<Any> {
    override fun onCreate() {
        // This must come first: analyticsManager is lateinit and is read below, and
        // WorkManager.getInstance reads workManagerProvider through workManagerConfiguration.
        initDependencies()

        // Enable Crashlytics collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Sets the tree that LogTrees.tree returns, which the workers and the messaging service
        // log through.
        LogTrees.setTree(LogTree(1))

        analyticsManager.setUserProperties(this)

        // Each scope is created and then dropped, so nothing cancels these coroutines, and
        // onCreate returns before they run.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            SystemAlarmsInit(this@TabataTimerApp).initialize()
        }

        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            ReminderRestorationInit(this@TabataTimerApp).run()
        }

        initRemoteConfigDefaults()

        // Immediate work request for startup operations
        OneTimeWorkRequestBuilder<StartupOperationsWorker>()
            .build()
            .also { workRequest ->
                WorkManager.getInstance(this).enqueue(workRequest)
            }

        // Migration and sync are enqueued as separate requests, so both wait for a connected
        // network but no order between them is enforced.
        OneTimeWorkRequestBuilder<HabitMigrationWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                ),
            )
            .build().also { workRequest ->
                WorkManager.getInstance(this).enqueue(workRequest)
            }

        OneTimeWorkRequestBuilder<HabitSyncWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                ),
            )
            .build().also { workRequest ->
                WorkManager.getInstance(this).enqueue(workRequest)
            }
    }

    override fun generatedComponent(): Any = component.generatedComponent()

    /**
     * WorkManager reads this when it initializes on demand; reading it before initDependencies
     * throws, because workManagerProvider is still unset.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workManagerProvider).build()

    /**
     * The map keys are fully qualified worker class names, which the factory matches against the
     * class WorkManager asks for, so renaming or moving a worker needs the matching string changed
     * here.
     */
    fun initDependencies() {
        // Prevent double initialization
        if (!initialized) {
            initialized = true

            // generatedComponent returns Any, so it is cast to reach the typed providers.
            val appComponent = component.generatedComponent() as AppComponent

            analyticsManager = appComponent.analyticsProvider.get() as AnalyticsLogger
            systemAlarmsManager = appComponent.createAlarmScheduler()
            reminderRestorationUseCase = appComponent.remindersUseCaseProvider.get() as ReminderRestorer
            // The map holds providers of different worker factory types, so it is cast to the
            // shape provideFactory takes.
            @Suppress("UNCHECKED_CAST")
            workManagerProvider = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                mapOf(
                    "com.melrelia.tabits.worker.HabitMigrationWorker" to appComponent.habitMigrationWorkerProvider,
                    "com.melrelia.tabits.worker.HabitSyncWorker" to appComponent.habitSyncWorkerProvider,
                    "com.melrelia.tabits.presentation.platform.receiver.LocalNotificationsWorker" to appComponent.localNotificationsWorkerProvider,
                    "com.melrelia.tabits.presentation.platform.cloudmessaging.MessagingServiceRegistrationWorker" to appComponent.messagingServiceRegistrationWorkerProvider,
                    "com.melrelia.tabits.reminders.ui.notifications.ReminderBootRestorationWorker" to appComponent.reminderBootRestorationWorkerProvider,
                    "com.melrelia.tabits.local.datasource.data.impl.SeedDatabaseWorker" to appComponent.seedDatabaseWorkerProvider,
                    "com.melrelia.tabits.presentation.platform.StartupOperationsWorker" to appComponent.startupOperationsWorkerProvider,
                    "com.melrelia.tabits.presentation.platform.receiver.UpdateAlarmsWorker" to appComponent.updateAlarmsWorkerProvider,
                ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
            )
        }
        // The superclass onCreate is reached through this call, after the fields are set.
        super.onCreate()
    }

    private fun initRemoteConfigDefaults() {
        // Firebase needs persistence set before any other use of this database instance.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)

        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // An unchanged builder, so Remote Config keeps its default fetch settings.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .build()

        // set remote config settings
        remoteConfig.setConfigSettingsAsync(settings)

        // Xml defaults
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Guards initDependencies so the fields and the worker factory are built only once.
     */
    private var initialized = false
    private lateinit var analyticsManager: AnalyticsLogger
    lateinit var systemAlarmsManager: AlarmScheduler
    lateinit var workManagerProvider: HiltWorkerFactory
    lateinit var reminderRestorationUseCase: ReminderRestorer
    /**
     * The lambda builds the AppComponent with this application as its context module.
     */
    val component = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }
}
