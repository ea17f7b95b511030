package app.settings

import kotlinx.coroutines.CoroutineScope

class RemindersEnabledRead(
    private val settingsRepository: ISettingsRepository,
) {
    /**
     * Returns false when the key is absent; renaming the key ignores stored values.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        settingsRepository.preferenceStore.preferences.getBoolean("REMINDERS_ENABLED_KEY", false)
}
