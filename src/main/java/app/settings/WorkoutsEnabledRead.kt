/*
 * Reads the workouts flag from shared preferences, returning false when the key was never stored.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

internal class WorkoutsEnabledRead(
    private val settingsRepository: SettingsViewModel,
) {
    /**
     * Runs on the caller's dispatcher, because no context switch happens here.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        settingsRepository.preferenceStore.sharedPreferences.getBoolean("WORKOUTS_ENABLED_KEY", false)
}
