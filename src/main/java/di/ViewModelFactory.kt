/*
 * Builds view models from the app's dependency graph, which it reaches through the Application
 * found in the creation extras. The kind passed at construction selects which view model to build,
 * and its dependencies are resolved from the graph each time create is called.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.FirebaseAccountManager
import app.core2.AppComponent
import app.settings.SettingsViewModel
import app.settings4.PreferenceStore
import app.workout3.DateRepository
import usecase.ScheduleNotification
import app.daterange.DateRepository as CancelReminder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.melrelia.tabits.presentation.platform.TabataTimerApp
import database.DatabaseMigrator
import format.Formatter

/**
 * A view-model factory over the app's graph, chosen by kind; kind 1 builds the settings view
 * model (SettingsViewModel.factory).
 */
class ViewModelFactory(val kind: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The extras must carry the application, and it must be a TabataTimerApp, or this cast
        // throws.
        val app = extras[APPLICATION_KEY] as TabataTimerApp
        val graph = app.component.generatedComponent() as AppComponent
        // Any kind other than 1 throws IllegalArgumentException; for example, kind 2 reports "No
        // view model of kind 2".
        return when (kind) {
            1 -> {
                // Fetched once and shared by the view model and both reminder helpers, so all of
                // them read and write the same store.
                val store = graph.preferenceStoreProvider.get() as PreferenceStore
                SettingsViewModel(
                    graph.accountManagerProvider.get() as FirebaseAccountManager,
                    store,
                    // the tracker reminder's notifier and canceller, as ServiceProvider2 (12) builds them
                    DateRepository(
                        app.resources, store, graph.createStatsHelper(),
                        ScheduleNotification(graph.createStatsHelper(), graph.createAlarmScheduler()),
                    ),
                    CancelReminder(store, graph.createStatsHelper(), graph.createAlarmScheduler()),
                    Formatter(FirebaseAuth.getInstance(), FirebaseDatabase.getInstance()),
                    graph.databaseMigratorProvider.get() as DatabaseMigrator,
                )
            }
            else -> throw IllegalArgumentException("No view model of kind $kind")
        } as T
    }
}
