package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Runs read() in the caller's coroutine context and returns its result unchanged.
 */
class SettingsSuspendRead(
    private val settingsRepository: ISettingsRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope) = settingsRepository.preferenceStore.read()
}
