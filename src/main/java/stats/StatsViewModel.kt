/*
 * Loads the signed-in user and the activity feed and publishes them as a read-only UI state
 * stream. A private StatsViewModelState is the single source, changed only through update and
 * mapped to StatsUiState. On creation the user is fetched, and only a successful fetch triggers
 * refresh, which loads the feed and the first day of week and appends an error message on failure.
 */
package stats

import com.melrelia.tabits.R
import app.habit.model.ActivitiesFeed
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.FirebaseAccountManager
import app.habit.sync.HabitRepository3
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.message.ErrorMessage
import app.settings4.PreferenceStore
import java.util.UUID

class StatsViewModel(
    private val activityRepository: HabitRepository3,
    private val settingsRepository: PreferenceStore,
    private val accountManager: FirebaseAccountManager,
) : ViewModel() {
    /**
     * Starts with no user or feed, and with firstDayOfWeek 1 until refresh reads the stored
     * setting.
     */
    private val state = MutableStateFlow(
        StatsViewModelState(
            user = null,
            activitiesFeed = null,
            isLoading = false,
            firstDayOfWeek = 1,
            errorMessages = emptyList(),
        ),
    )

    /**
     * Eagerly shares the mapped state so collectors get a value at once, and each state change
     * reruns toUiState.
     */
    val uiState: StateFlow<StatsUiState> = state
        .map(StatsViewModelState::toUiState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, state.value.toUiState())

    init {
        state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // A failed user fetch appends an error message and yields null, so neither refresh nor
            // the user assignment runs.
            val user = accountManager.getUser().fold(
                onSuccess = { it },
                onFailure = { _ ->
                    state.update {
                        it.copy(
                            errorMessages = it.errorMessages + ErrorMessage(
                                R.string.report_user_load_error,
                                UUID.randomUUID().mostSignificantBits
                            )
                        )
                    }
                    null
                }
            )

            if(user != null) {
                // refresh only launches its own coroutine, so the user is stored without waiting
                // for the feed to load.
                refresh()
                state.update { it.copy(user = user) }
            }
        }
    }

    fun refresh() {
        state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The Result returned by fetchSettings is what becomes the activities feed below.
            val activitiesResult = activityRepository.fetchSettings()
            val firstDayOfWeekAsync = async { settingsRepository.getFirstDayOfWeek() }
            val firstDayOfWeek = firstDayOfWeekAsync.await()
            activitiesResult.let { result ->
                state.update {
                    it.copy(
                        activitiesFeed = result.getOrElse { ActivitiesFeed(emptyList()) },
                        isLoading = false,
                        firstDayOfWeek = firstDayOfWeek,
                    )
                }
                if (result.isFailure) {
                    state.update {
                        // Each appended message gets a fresh random Long from a UUID, so repeated
                        // failures with the same text still carry distinct values.
                        it.copy(
                            errorMessages = it.errorMessages + ErrorMessage(
                                R.string.report_load_error,
                                UUID.randomUUID().mostSignificantBits
                            )
                        )
                    }
                }
            }
        }
    }
}
