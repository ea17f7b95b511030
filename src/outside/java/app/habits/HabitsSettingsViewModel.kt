package app.habits

import app.flow.MutableStateFlow
import app.flow.SharingStarted
import app.flow.StateFlow
import app.flow.stateIn
import app.flow.update
import app.settings4.PreferenceStore
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lifecycle.ViewModel
import lifecycle.viewModelScope

class HabitsSettingsViewModel(
    val settingsRepository: PreferenceStore
) : ViewModel() {

    /**
     * Starts with every flag false until the first read of the stored settings completes.
     */
    private val mutableState = MutableStateFlow(
        value = HabitFlags(false, false, false)
    )

    /**
     * Eager sharing starts collecting at once, so state follows mutableState even before anyone
     * subscribes.
     */
    val state: StateFlow<HabitFlags> = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = mutableState.value
    )

    init {
        observeSettings()
    }

    /**
     * Each call launches a new read; concurrent calls may finish in any order.
     */
    fun observeSettings() {
        viewModelScope.launch {
            // The three reads run concurrently in this scope; the update below waits for all of
            // them.
            val newHabitsDeferred = async { GetNewHabitsEnabled(this@HabitsSettingsViewModel) }
            val newWorkoutsDeferred = async { GetWorkoutsEnabled(this@HabitsSettingsViewModel) }
            val newRemindersDeferred = async { GetRemindersEnabled(this@HabitsSettingsViewModel) }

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
