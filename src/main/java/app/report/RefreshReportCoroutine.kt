/*
 * Reloads the report data into the view model state. The first-day-of-week load runs as an async
 * job in the given scope while the activity feed is fetched. Feed, first day and a reset loading
 * state are then written in one update. A separate error message is appended afterwards if the
 * fetch failed.
 */
package app.report

import com.melrelia.tabits.R
import app.habit.model.ActivitiesFeed
import app.common.LoadingState
import app.message.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import java.util.UUID

class RefreshReportCoroutine(
    private val reportViewModel: ReportViewModel
){
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Runs IO-bound calls in parallel
        val loadSettingsJob = coroutineScope.async {
            LoadSettingsCoroutine(reportViewModel).invoke()
        }
        // A SummaryReportView uses fetchSettings; any other report view uses fetchUser.
        val loadStatsResult =
            if (reportViewModel.viewModelState.value.reportView is SummaryReportView) {
                reportViewModel.activityRepository.fetchSettings()
            } else {
                reportViewModel.activityRepository.fetchUser()
            }
        val isError = loadStatsResult.isFailure
        // On failure this yields the exception itself, so the cast below is reached only when
        // isError is false.
        val result = loadStatsResult.getOrElse { it }

        reportViewModel.viewModelState.update {
            it.copy(
                activitiesFeed = if (isError) ActivitiesFeed(emptyList()) else result as ActivitiesFeed,
                firstDayOfWeek = loadSettingsJob.await(),
                loading = LoadingState.NONE
            )
        }
        if (isError) {
            // 2131886349 is the string resource of the error text
            reportViewModel.viewModelState
                .update {
                    it.copy(
                        errorMessages = it.errorMessages + ErrorMessage(R.string.report_load_error, UUID.randomUUID().mostSignificantBits)
                    )
                }
        }
    }
}
