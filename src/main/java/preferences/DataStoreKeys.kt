package preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

/** Keys of the generic DataStore. */
object DataStoreKeys {
    /**
     * Boolean flag. Reading it before the first write gives null, not false.
     */
    val MIGRATION_DONE = booleanPreferencesKey("MIGRATION_DONE")
}
