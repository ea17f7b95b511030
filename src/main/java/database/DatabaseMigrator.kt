package database

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Cleans the local store: the settings screen calls [clean] before it reloads the account. */
class DatabaseMigrator(
    val context: Context,
    val database: WorkoutsDatabase,
    val dataStore: DataStore<Preferences>
) {
    /** Clears every table of the database and the stored preferences. */
    suspend fun clean() {
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        // Runs after the tables are cleared; if that throws, the preferences stay.
        dataStore.edit { it.clear() }
    }
}
