/*
 * Keeps the report screen's mutable state in a MutableStateFlow and exposes it as a StateFlow of
 * ReportUiState. The mapping uses toReportView and is shared eagerly in viewModelScope. Creating
 * the view model marks content loading and launches the user load, which calls refresh on success.
 * The helper coroutine classes reach repositories and state through this view model's public
 * properties.
 */
package app.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.FirebaseAccountManager
import app.habit.sync.HabitRepository3
import app.common.LoadingState
import app.settings4.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar

class ReportViewModel(
    val activityRepository: HabitRepository3,
    val settingsRepository: PreferenceStore,
    val accountManager: FirebaseAccountManager
) : ViewModel() {
    val viewModelState = MutableStateFlow(
        ReportViewModelState(
            user = null,
            reportView = Calendar.getInstance().get(Calendar.MONTH).let {
                Calendar.getInstance().get(Calendar.YEAR).let { year ->
                    MonthReportView(it, year)
                }
            },
            activitiesFeed = null,
            firstDayOfWeek = 1,
            loading = LoadingState.NONE,
            errorMessages = emptyList()
        )
    )
    val uiState: StateFlow<ReportUiState> = viewModelState
        .map { it.toReportView() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            viewModelState.value.toReportView()
        )
    init {
        // Start loading immediately when ViewModel is created.
        viewModelState.update { it.copy(loading = LoadingState.CONTENT) }
        viewModelScope.launch { LoadUserCoroutine(this@ReportViewModel).invoke()   }
    }
    fun refresh() {
        // Example: after init sets CONTENT, the refresh from the user load keeps CONTENT; from
        // NONE it becomes REFRESH.
        viewModelState.update {
            it.copy(
                // Stay in CONTENT loading if already there, otherwise mark a refresh.
                loading =
                    if (it.loading ==
                        LoadingState.CONTENT
                    ) {
                        LoadingState.CONTENT
                    } else {
                        LoadingState.REFRESH
                    }
            )
        }
        // Passes the launched coroutine's own scope, so the parallel settings job lives inside
        // this launch.
        viewModelScope.launch { RefreshReportCoroutine(this@ReportViewModel).invoke(this) }
    }
}
