package app.settings

import kotlinx.coroutines.CoroutineScope

class VibrationEnabledRead(
    private val settingsRepository: ISettingsRepository,
) {
    /**
     * Returns false when the key is absent; renaming the key ignores stored values.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        settingsRepository.preferenceStore.preferences.getBoolean("IS_VIBRATION_ENABLED_KEY", false)
}
