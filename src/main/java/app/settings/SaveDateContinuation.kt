/*
 * Applies a reminder date on the IO dispatcher, scheduling a non-null date through the notifier.
 * It then reads the stored notification time back into settings state, so the screen shows what
 * the repository holds rather than the requested value.
 */
package app.settings

import app.settings4.getNotificationTime
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun saveDate(date: Date?, viewModel: SettingsViewModel) {
    if (date != null) {
        withContext(Dispatchers.IO) {
            viewModel.notifier.schedule(date)
        }
    } else {
        withContext(Dispatchers.IO) {
            viewModel.billing.cancel()
        }
    }
    // Read the stored notification time back after the change
    val persistedTime = withContext(Dispatchers.IO) {
        viewModel.settingsRepository.getNotificationTime()
    }

    viewModel.state.update { state ->
        state.copy(
            notificationTime = persistedTime
        )
    }
}
