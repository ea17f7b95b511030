package app.settings

import androidx.core.content.edit

/**
 * Persists the vibration setting.
 *
 * This coroutine stores the [isEnabled] value using [preferenceStore].
 *
 * @param isEnabled Whether vibration should be enabled.
 */
internal suspend fun SettingsViewModel.saveVibrationCoroutine(isEnabled: Boolean) {
    // commit = true writes synchronously, so the value is on disk when this coroutine returns.
    preferenceStore.sharedPreferences.edit(commit = true) {
        putBoolean("IS_VIBRATION_ENABLED_KEY", isEnabled)
    }
}
