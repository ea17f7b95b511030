package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsSyncOnIo(
    private val settingsRepository: ISettingsRepository,
) {
    // The preference store's work runs on the IO dispatcher.
    suspend operator fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        // withContext suspends the caller until sync finishes, then returns the sync result to it.
        settingsRepository.preferenceStore.sync()
    }
}
