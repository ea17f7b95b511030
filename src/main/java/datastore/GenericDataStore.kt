package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's general-purpose Preferences DataStore (flags such as MIGRATION_DONE). */
val Context.genericDataStore: DataStore<Preferences> by preferencesDataStore(name = "generic")
