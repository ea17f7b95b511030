/*
 * Builds view models for dependency injection: each provider is bound to one fixed index, and
 * every get call constructs a new view model for that index. Dependencies come from the
 * application component's providers and are cast to concrete types, while scope supplies the
 * SavedStateHandle for view models that restore state. Some cases also assemble helpers inline
 * from the application context, the default Firebase instances or new parser objects. The index
 * must lie in 0 to 24, and a bad value fails only when get is called, not at construction.
 */
package app.core2

import analytics.AnalyticsLogger
import app.auth.FirebaseAccountManager
import app.auth.WorkoutInserter
import app.data.repository.SessionRepository
import app.data.repository.ExerciseLocalAdapter
import app.data.repository.TrainingPlanRepository
import app.habit.sync.HabitLogRepository
import app.habit.sync.HabitRepository3
import app.reminders.ReminderManager
import app.settings4.PreferenceStore
import app.settings4.SoundPlayer
import app.workout2.BreathingTimerRepository
import app.workout2.WorkoutRepository
import habits.HabitRepositoryContract
import habits.HabitSyncManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import app.platform.ServiceFactory
import app.breathing.BreathingViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import debugui.DebugViewModel
import librarydetail.LibraryDetailViewModel
import app.config.ConfigViewModel
import app.habit.HabitListViewModel
import create.ui.CreateViewModel
import app.habits.HabitsSettingsViewModel
import library.LibraryViewModel
import app.login.LoginViewModel
import app.settings.SettingsViewModel
import com.google.firebase.database.FirebaseDatabase
import database.DatabaseMigrator
import format.Formatter
import app.daterange.DateRepository
import usecase.ScheduleNotification
import app.timer.TimerRepository
import events.AppEventLog
import ui.workoutsettings.WorkoutsSettingsViewModel
import app.reminders2.RemindersViewModel
import app.remote.RemoteConfigReader
import app.report.ReportViewModel
import app.settings3.TimersViewModel
import json.JsonParser
import parsing.ParserAdapter
import app.sound.SoundSettingsViewModel
import stats.StatsViewModel
import app.suspend.ManageTimersViewModel
import app.timer.TimerViewModel
import app.ui.actions.WorkoutActionViewModel
import app.stopwatch.StopwatchViewModel
import com.google.firebase.auth.FirebaseAuth
import app.workout.onboarding.WorkoutOnboardingViewModel
import app.today.TodayViewModel
import sessionui.SessionViewModel
import tv.home2.TvHomeViewModel

/**
 * container holds the shared providers and factory methods, scope is read only for its
 * savedStateHandle, and index selects the view model and never changes after construction.
 */
class ServiceProvider2(
    val container: AppComponent,
    val scope: ProviderScope,
    val index: Int,
) : javax.inject.Provider<Any> {
    /**
     * Dispatches on index with a when expression, and arguments are evaluated left to right, so
     * providers are queried in the order written. A provider returning another type makes its cast
     * throw ClassCastException before the view model is built. For example, index 0 asks the
     * preference store provider, then the sound player provider, and returns a
     * SoundSettingsViewModel built from both.
     */
    override fun get(): Any =
        when (index) {
            0 -> SoundSettingsViewModel(
                (container.preferenceStoreProvider.get() as PreferenceStore),
                (container.soundPlayerProvider.get() as SoundPlayer),
            )

            // Index 1 is one of three cases, with 16 and 18, that pass scope.savedStateHandle, so
            // those view models get the handle of the scope this provider was created for.
            1 -> BreathingViewModel(
                scope.savedStateHandle,
                (container.analyticsProvider.get() as AnalyticsLogger),
                (container.breathingTimerRepositoryProvider.get() as BreathingTimerRepository),
                (container.preferenceStoreProvider.get() as PreferenceStore),
            )

            // ServiceFactory(7) is constructed here, as in cases 8 and 17, instead of being taken
            // from the container.
            2 -> CreateViewModel(
                ServiceFactory(7),
                (container.workoutRepositoryProvider.get() as WorkoutRepository),
                (container.analyticsProvider.get() as AnalyticsLogger),
            )

            3 -> DebugViewModel((container.accountManagerProvider.get() as FirebaseAccountManager))
            4 -> HabitListViewModel(
                (container.habitLocalSourceProvider.get() as HabitRepositoryContract),
                (container.habitLogRepositoryProvider.get() as HabitLogRepository),
                (container.habitRepository3Provider.get() as HabitRepository3),
            )

            // This is tv.home.TvHomeViewModel, a different class from the tv.home2 TvHomeViewModel
            // built at index 20.
            5 -> tv.home.TvHomeViewModel(
                (container.workoutRepositoryProvider.get() as WorkoutRepository),
                (container.breathingTimerRepositoryProvider.get() as BreathingTimerRepository),
            )

            6 -> HabitsSettingsViewModel((container.preferenceStoreProvider.get() as PreferenceStore))
            7 -> {
                // The context is checked before use, so the string lookup below never sees an
                // unchecked context.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(container.contextModule)
                Preconditions.checkNotNullFromProvides(context)
                LoginViewModel(
                    context.getString(2131886253),
                    (container.habitSourceProvider.get() as HabitSyncManager),
                )
            }

            8 -> ManageTimersViewModel(
                (container.workoutRepositoryProvider.get() as WorkoutRepository),
                ServiceFactory(7),
            )

            9 -> {
                val remindersRepository = (container.remindersRepositoryProvider.get() as ReminderManager)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(container.contextModule)
                // This uses the same null check as index 7, but here the checked context itself
                // goes to RemindersViewModel, after the reminder manager has been fetched.
                Preconditions.checkNotNullFromProvides(context)
                RemindersViewModel(remindersRepository, context)
            }

            10 -> ReportViewModel(
                (container.habitRepository3Provider.get() as HabitRepository3),
                (container.preferenceStoreProvider.get() as PreferenceStore),
                (container.accountManagerProvider.get() as FirebaseAccountManager),
            )

            // Indices 11 and 15 need no dependencies and call no-argument constructors.
            11 -> LibraryViewModel()
            12 -> {
                val accountManager = (container.accountManagerProvider.get() as FirebaseAccountManager)
                val settingsStore = (container.preferenceStoreProvider.get() as PreferenceStore)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(container.contextModule)
                Preconditions.checkNotNullFromProvides(context)
                // Resources are read once from the checked context and passed only to the notifier
                // below.
                val resources = context.resources
                // The tracker reminder's scheduler (its notifier) and its canceller.
                val notifier = app.workout3.DateRepository(
                    resources,
                    settingsStore,
                    container.createStatsHelper(),
                    ScheduleNotification(container.createStatsHelper(), container.createAlarmScheduler()),
                )
                // This app.daterange DateRepository is a separate class from the app.workout3 one
                // used for the notifier. Both receive the same settings store, and
                // createStatsHelper and createAlarmScheduler are called once for each argument
                // instead of once overall.
                val dateRepository = DateRepository(
                    settingsStore,
                    container.createStatsHelper(),
                    container.createAlarmScheduler(),
                )
                // Auth and database come from the Firebase default getInstance calls, not from the
                // container, and together feed the Formatter passed to SettingsViewModel as its
                // feedback argument.
                val auth = FirebaseAuth.getInstance()
                val feedback = Formatter(auth, FirebaseDatabase.getInstance())
                SettingsViewModel(
                    accountManager,
                    settingsStore,
                    notifier,
                    dateRepository,
                    feedback,
                    container.databaseMigratorProvider.get() as DatabaseMigrator,
                )
            }

            13 -> {
                // Remote config is fetched through the default FirebaseApp's component registry
                // under the key "firebase"; if no default app has been initialized, getInstance
                // throws IllegalStateException.
                val remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
                val remoteConfigReader = RemoteConfigReader(remoteConfig, 10)
                // A new ParserAdapter around a new JsonParser is built in each case that needs one
                // (13, 17 and 20), so those view models never share one parser object.
                ConfigViewModel(remoteConfigReader, ParserAdapter(JsonParser(), 5))
            }

            14 -> StatsViewModel(
                (container.habitRepository3Provider.get() as HabitRepository3),
                (container.preferenceStoreProvider.get() as PreferenceStore),
                (container.accountManagerProvider.get() as FirebaseAccountManager),
            )

            15 -> StopwatchViewModel()
            16 -> app.timer.TimerViewModel(
                scope.savedStateHandle,
                (container.workoutRepositoryProvider.get() as WorkoutRepository),
                (container.preferenceStoreProvider.get() as PreferenceStore),
            )

            // Index 17 has the widest list, eight arguments, mixing container providers with a new
            // ServiceFactory and a new parser adapter.
            17 -> TimersViewModel(
                (container.habitRepository3Provider.get() as HabitRepository3),
                (container.habitLogRepositoryProvider.get() as HabitLogRepository),
                (container.workoutRepositoryProvider.get() as WorkoutRepository),
                (container.breathingTimerRepositoryProvider.get() as BreathingTimerRepository),
                (container.preferenceStoreProvider.get() as PreferenceStore),
                ServiceFactory(7),
                (container.accountManagerProvider.get() as FirebaseAccountManager),
                ParserAdapter(JsonParser(), 5),
            )

            18 -> LibraryDetailViewModel(
                scope.savedStateHandle,
                (container.exerciseLocalAdapterProvider.get() as ExerciseLocalAdapter),
            )

            19 -> WorkoutActionViewModel(
                (container.workoutRepositoryProvider.get() as WorkoutRepository),
            )

            20 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(container.contextModule)
                Preconditions.checkNotNullFromProvides(context)
                // TimerRepository is assembled here from the account manager and a new AppEventLog
                // over the checked application context.
                TvHomeViewModel(
                    (container.workoutRepositoryProvider.get() as WorkoutRepository),
                    (container.breathingTimerRepositoryProvider.get() as BreathingTimerRepository),
                    TimerRepository((container.accountManagerProvider.get() as FirebaseAccountManager), AppEventLog(context)),
                    ParserAdapter(JsonParser(), 5),
                )
            }

            // Indices 21 to 24 draw on the workout inserter, training plan, session and exercise
            // providers; 22 and 23 pass identical arguments in identical order.
            21 -> WorkoutOnboardingViewModel(
                (container.workoutInserterProvider.get() as WorkoutInserter),
                (container.trainingPlanRepositoryProvider.get() as TrainingPlanRepository),
                (container.exerciseLocalAdapterProvider.get() as ExerciseLocalAdapter),
            )
            22 -> SessionViewModel(
                (container.trainingPlanRepositoryProvider.get() as TrainingPlanRepository),
                (container.sessionRepositoryProvider.get() as SessionRepository),
                (container.exerciseLocalAdapterProvider.get() as ExerciseLocalAdapter),
            )
            23 -> WorkoutsSettingsViewModel(
                (container.trainingPlanRepositoryProvider.get() as TrainingPlanRepository),
                (container.sessionRepositoryProvider.get() as SessionRepository),
                (container.exerciseLocalAdapterProvider.get() as ExerciseLocalAdapter),
            )
            // Index 24 is the highest valid value; any larger or negative index reaches the else
            // branch and throws an AssertionError carrying that index.
            24 -> TodayViewModel(
                (container.workoutInserterProvider.get() as WorkoutInserter),
                (container.trainingPlanRepositoryProvider.get() as TrainingPlanRepository),
                (container.sessionRepositoryProvider.get() as SessionRepository),
            )
            else -> throw AssertionError(index)
        }
}
