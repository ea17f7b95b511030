package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.FirebaseAccountManager
import app.workout3.DateRepository
import di.ViewModelFactory
import format.Formatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import java.util.Calendar
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings4.PreferenceStore
import database.DatabaseMigrator

/**
 * Holds the settings screen state. The single MutableStateFlow is the source of truth and uiState
 * is a read-only projection of it.
 */
class SettingsViewModel(
    val accountManager: FirebaseAccountManager,
    val settingsRepository: PreferenceStore,
    val notifier: DateRepository,
    val billing: app.daterange.DateRepository,
    val analytics: Formatter,
    val localStoreCleaner: DatabaseMigrator
) : ViewModel() {

    /**
     * Starts empty and not loading, with firstDayOfWeek set to 1 until something else changes it.
     */
    val state = MutableStateFlow(
        SettingsViewModelState(
            user = null,
            feedback = "",
            notificationTime = null,
            firstDayOfWeek = 1,
            isLoading = false,
            isVibrationEnabled = false,
            settings = emptyList(),
            appVersion = "",
            showMenu = false,
            errorMessages = emptyList()
        )
    )

    /**
     * Shared eagerly, so uiState.value is usable before anyone collects. The initial value mirrors
     * state.value field by field, so a field added to both classes has to be copied in both
     * places.
     */
    val uiState = state.map {
        SettingsUiState(
            user = it.user,
            feedback = it.feedback,
            isVibrationEnabled = it.isVibrationEnabled,
            notificationTime = it.notificationTime,
            firstDayOfWeek = it.firstDayOfWeek,
            isLoading = it.isLoading,
            settings = it.settings,
            appVersion = it.appVersion,
            showMenu = it.showMenu,
            errorMessages = it.errorMessages
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsUiState(
        user = state.value.user,
        feedback = state.value.feedback,
        isVibrationEnabled = state.value.isVibrationEnabled,
        notificationTime = state.value.notificationTime,
        firstDayOfWeek = state.value.firstDayOfWeek,
        isLoading = state.value.isLoading,
        settings = state.value.settings,
        appVersion = state.value.appVersion,
        showMenu = state.value.showMenu,
        errorMessages = state.value.errorMessages
    ))

    /**
     * Removes every message whose id equals i. An id that isn't present leaves the list unchanged.
     */
    fun dismissErrorMessage(i: Long) {
        state.update {
            it.copy(errorMessages = it.errorMessages.filter { item -> item.id != i })
        }
    }

    /**
     * isLoading is set synchronously, before the coroutine starts, so observers see the flag at
     * once.
     */
    /** Signs the user out: the account screen then shows an anonymous user again. */
    suspend fun logout() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        accountManager.clearCache()
        refresh()
    }

    fun refresh() {
        state.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            // The menu loader reads the user (null when none loads) and the stored settings:
            // vibration from IS_VIBRATION_ENABLED_KEY, the key the timer reads. The version string
            // here also appears in the email subject, so both must stay in step.
            SettingsMenuLoader(this@SettingsViewModel)(this)
            state.update {
                it.copy(
                    feedback = "",
                    appVersion = "v2.0.584"
                )
            }
        }
    }

    /** The preference store under the name the settings readers use. */
    val preferenceStore: PreferenceStore
        get() = settingsRepository

    /** Keeps the vibration switch under IS_VIBRATION_ENABLED_KEY (the screen updates the state). */
    suspend fun saveVibration(isEnabled: Boolean) = saveVibrationCoroutine(isEnabled)

    /** Keeps [day] (Calendar.SUNDAY..SATURDAY) as the first day of the week. */
    fun saveFirstDayOfWeek(day: Int) {
        require(day in Calendar.SUNDAY..Calendar.SATURDAY) { "Not a day of the week: $day" }
        settingsRepository.sharedPreferences.edit().putInt("FIRST_DAY_OF_WEEK_KEY", day).commit()
        state.update { it.copy(firstDayOfWeek = day) }
    }

    companion object {
        @JvmField
        val factory = ViewModelFactory(1)
    }
}
