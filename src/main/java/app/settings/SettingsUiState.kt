package app.settings

import app.message.ErrorMessage
import app.user.User
import java.util.Date

/**
 * Immutable UI state for SettingsScreen.
 */
data class SettingsUiState(
    /** Current user, may be null */
    val user: User?,
    
    /** Feedback text */
    val feedback: String,
    
    /** Whether vibration is enabled */
    val isVibrationEnabled: Boolean,
    
    /** Notification time, null if not set */
    val notificationTime: Date?,
    
    /** First day of week setting */
    val firstDayOfWeek: Int,
    
    /** Whether loading is in progress */
    val isLoading: Boolean,
    
    /** List of settings items */
    val settings: List<SettingsItem>,
    
    /** Application version string */
    val appVersion: String,
    
    /** Whether to show the menu */
    val showMenu: Boolean,
    
    /** List of error messages to display */
    val errorMessages: List<ErrorMessage>
)
