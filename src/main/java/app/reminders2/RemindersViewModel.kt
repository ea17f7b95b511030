package app.reminders2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reminders.ReminderManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class RemindersViewModel(
    internal val remindersRepository: ReminderManager,
    private val context: Context
): ViewModel() {
    /**
     * Starts loading with permission assumed absent until the init block checks it.
     */
    internal val state = MutableStateFlow(RemindersViewModelState(
        reminders = emptyList(),
        isLoading = true,
        isRefreshing = false,
        error = null,
        editingReminderId = null,
        showQuickTimePicker = false,
        hasNotificationPermission = false,
        isPermissionPermanentlyDenied = false
    ))

    /**
     * Each emission from either the state or the repository rebuilds the ui state, so every
     * reminders change refreshes the screen.
     */
    val uiState: StateFlow<RemindersUiState> = state.combine(
        remindersRepository.getAllReminders()
    ) { state, reminders ->
        RemindersUiState(
            reminders = reminders,
            isLoading = state.isLoading,
            isRefreshing = state.isRefreshing,
            error = state.error,
            editingReminderId = state.editingReminderId,
            showQuickTimePicker = state.showQuickTimePicker,
            hasNotificationPermission = state.hasNotificationPermission,
            isPermissionPermanentlyDenied = state.isPermissionPermanentlyDenied
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = RemindersUiState(
            reminders = state.value.reminders,
            isLoading = state.value.isLoading,
            isRefreshing = state.value.isRefreshing,
            error = state.value.error,
            editingReminderId = state.value.editingReminderId,
            showQuickTimePicker = state.value.showQuickTimePicker,
            hasNotificationPermission = state.value.hasNotificationPermission,
            isPermissionPermanentlyDenied = state.value.isPermissionPermanentlyDenied
        )
    )

    /**
     * Runs after state exists, replacing the false default with the real permission.
     */
    init {
        // Initial permission check
        refreshNotificationPermission()
    }

    /**
     * Call again when returning to the screen, since the permission can change outside the app.
     */
    fun refreshNotificationPermission() {
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true // No runtime permission needed before Android 13
        }
        state.update { it.copy(hasNotificationPermission = hasPermission) }
    }

    /**
     * Set from the permission result handling; nothing here clears it unless called with false.
     */
    fun setPermissionPermanentlyDenied(denied: Boolean) {
        state.update { it.copy(isPermissionPermanentlyDenied = denied) }
    }
}
