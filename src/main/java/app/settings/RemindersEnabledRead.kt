/*
 * Reads the reminders flag from shared preferences, returning false when the key was never stored.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

internal class RemindersEnabledRead(
    private val settingsRepository: SettingsViewModel,
) {
    /**
     * Runs on the caller's dispatcher, because no context switch happens here.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        settingsRepository.preferenceStore.sharedPreferences.getBoolean("REMINDERS_ENABLED_KEY", false)
}
