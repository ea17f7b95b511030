/*
 * Holds the complete settings screen state that SettingsViewModel keeps in a MutableStateFlow and
 * maps into SettingsUiState.
 */
package app.settings

import app.message.ErrorMessage
import app.user.User
import java.util.Date

data class SettingsViewModelState(
    val user: User?,
    val feedback: String,
    val notificationTime: Date?,
    val firstDayOfWeek: Int,
    val isLoading: Boolean,
    val isVibrationEnabled: Boolean,
    val settings: List<SettingsItem>,
    val appVersion: String,
    val showMenu: Boolean,
    val errorMessages: List<ErrorMessage>
)
