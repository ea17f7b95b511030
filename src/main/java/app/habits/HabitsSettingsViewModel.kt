/*
 * Holds three habit flags (new habits, workouts, reminders) as a state flow for the UI, all false
 * at first. On creation, and on every later observeSettings call, it obtains the flags from
 * GetNewHabitsEnabled, GetWorkoutsEnabled and GetRemindersEnabled and copies them into the mutable
 * state. The public state mirrors that mutable flow through stateIn, started eagerly in the
 * view-model scope.
 */
package app.habits

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.settings4.PreferenceStore
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class HabitsSettingsViewModel(
    val settingsRepository: PreferenceStore
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        value = HabitFlags(false, false, false)
    )

    val state: StateFlow<HabitFlags> = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = mutableState.value
    )

    init {
        observeSettings()
    }

    fun observeSettings() {
        viewModelScope.launch {
            // The three lookups start together as async children of the launched coroutine, so
            // none waits for another before starting.
            val newHabitsDeferred = async { GetNewHabitsEnabled(this@HabitsSettingsViewModel)(this) }
            val newWorkoutsDeferred = async { GetWorkoutsEnabled(this@HabitsSettingsViewModel)(this) }
            val newRemindersDeferred = async { GetRemindersEnabled(this@HabitsSettingsViewModel)(this) }

            // The flags are awaited again on every compare-and-set retry.
            mutableState.update {
                it.copy(
                    newHabitsEnabled = newHabitsDeferred.await(),
                    newWorkoutsEnabled = newWorkoutsDeferred.await(),
                    newRemindersEnabled = newRemindersDeferred.await()
                )
            }
        }
    }
}
