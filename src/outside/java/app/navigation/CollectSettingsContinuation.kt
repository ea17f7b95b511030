/*
 * Calls refresh on settings for each true value received from settingsChanged. False values are
 * skipped, and when settings is null every value is ignored.
 */
package app.navigation

import app.settings.Settings
import app.settings3.TimersViewModel
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun TimersViewModel.collectSettings(settings: Settings?) {
    // Upon any settings change, reload
    settingsChanged.receiveAsFlow().collect { settingsChanged ->
        settings?.let {
            if(settingsChanged) {
                settings.refresh()
            }
        }
    }
}
