package app.settings

import app.settings4.getNotificationTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsSyncOnIo(
    private val settingsRepository: SettingsViewModel,
) {
    // The preference store's work runs on the IO dispatcher.
    suspend operator fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        // withContext suspends the caller until sync finishes, then returns the sync result to it.
        settingsRepository.preferenceStore.getNotificationTime()
    }
}
