/*
 * Returns the first day of week from the preference store, running on the caller's dispatcher.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

internal class SettingsSuspendRead(
    private val settingsRepository: SettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) = settingsRepository.preferenceStore.getFirstDayOfWeek()
}
