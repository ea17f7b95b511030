/*
 * Holds the reminders screen's state and starts each reminder operation. Create, toggle, delete
 * and update each run as a separate class launched on viewModelScope. Those classes call the
 * repository and write results back into the shared MutableStateFlow state. uiState merges that
 * state with the repository's reminder list into the UI snapshot. The shown list therefore tracks
 * the repository, while errors, the editor target and the permission flags come from state.
 */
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
import kotlinx.coroutines.launch
import app.alarm.task.DbReminder
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import java.util.UUID

class RemindersViewModel(
    internal val remindersRepository: ReminderManager,
    private val context: Context
): ViewModel() {
    /**
     * Internal so the operation classes in this package can update it; it starts with isLoading
     * true and no editor open.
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
     * combine emits only after both flows have emitted once, then on every change of either.
     * Eagerly starts collecting at creation, and the initial value copies state so the screen has
     * a snapshot before the first list arrives.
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

    init {
        // Initial permission check
        refreshNotificationPermission()
    }

    /**
     * Public so the check can run again after init. On Android 13 and later it reads the current
     * POST_NOTIFICATIONS grant, and only hasNotificationPermission is changed.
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

    fun setPermissionPermanentlyDenied(denied: Boolean) {
        state.update { it.copy(isPermissionPermanentlyDenied = denied) }
    }

    /** Set by the permission effects: after a denied request, whether the system will not ask again. */
    fun setShowQuickTimePicker(show: Boolean) {
        state.update { it.copy(showQuickTimePicker = show) }
    }

    /**
     * The editor's save: a reminder at [time] on [days] (none: once), first due at the next such
     * moment; the editor then opens on it for its label.
     */
    fun addReminder(time: LocalTime, days: Set<DayOfWeek>, label: String?) {
        // Example: it is Wednesday 10:00 and time is 09:00. With no days, today 09:00 is before
        // now, so the first run is tomorrow 09:00. With Monday and Wednesday, Wednesday maps to
        // today 09:00, which has passed, so next Wednesday; Monday maps to next Monday 09:00, and
        // min picks Monday. A time equal to now is not before it, so it stays today.
        val now = LocalDateTime.now()
        var first = now.toLocalDate().atTime(time)
        if (days.isEmpty()) {
            if (first.isBefore(now)) first = first.plusDays(1)
        } else {
            // The soonest of the chosen weekdays at that time, from today on.
            first = days.map { day ->
                val at = now.toLocalDate().with(TemporalAdjusters.nextOrSame(day)).atTime(time)
                if (at.isBefore(now)) at.plusWeeks(1) else at
            }.min()
        }
        // Days {Wednesday, Monday} are stored as "1,3". An empty set stores null with isRepeating
        // false, and a blank label is stored as null.
        val reminder = DbReminder(
            id = UUID.randomUUID().toString(),
            label = label?.takeIf { it.isNotBlank() },
            scheduledTime = first,
            isActive = true,
            isRepeating = days.isNotEmpty(),
            // ISO numbers, Monday 1 to Sunday 7, as ReminderScheduler reads them.
            repeatDaysOfWeek = days.takeIf { it.isNotEmpty() }?.map { it.value }?.sorted()?.joinToString(","),
            createdAt = now,
            updatedAt = now,
            repeatInterval = null,
            repeatFrequency = null,
            repeatEndDate = null,
            repeatMaxOccurrences = null,
        )
        // The id is fixed before launch, so CreateReminderLambda can open the editor on it once
        // saved. Launches on viewModelScope are cancelled when the view model is cleared, and
        // separate launches are not ordered against each other.
        viewModelScope.launch { CreateReminderLambda(this@RemindersViewModel, reminder)() }
    }

    fun toggleReminder(reminderId: String, enabled: Boolean) {
        viewModelScope.launch { ToggleReminderLambda(this@RemindersViewModel, enabled, reminderId)() }
    }

    fun deleteReminder(reminderId: String) {
        viewModelScope.launch { DeleteReminderLambda(this@RemindersViewModel, reminderId)() }
    }

    /** Opens the editor on a reminder (null closes it). */
    fun editReminder(reminderId: String?) {
        state.update { it.copy(editingReminderId = reminderId) }
    }

    fun updateReminder(reminderId: String, title: String) {
        // The title becomes the stored label; tags are passed empty.
        viewModelScope.launch { UpdateReminderLambda(this@RemindersViewModel, reminderId, title, emptyList())() }
    }

    fun clearError() {
        state.update { it.copy(error = null) }
    }
}
