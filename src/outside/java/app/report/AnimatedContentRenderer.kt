/*
 * Builds the composable body for one animated report section from the UI state. Section 0 shows
 * the activity overview and section 1 the sets section, both with 16.dp padding on start, top and
 * end. Section 2 passes the success, neutral and fail counts to k0_2.b. Any other value passes the
 * feed and first day of week to l0_2.a.
 */
package app.report

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.k0_2
import androidx.datastore.preferences.protobuf.l0_2
import app.ui.helpers.ComposeHelpers
import app.ui.helpers.WorkoutScreenUi
import java.util.Date

/** Content of the report screen's AnimatedVisibility blocks, chosen by [section]. */
internal fun reportAnimatedContent(
    section: Int,
    statsUiState: ReportUiState
): @Composable AnimatedVisibilityScope.() -> Unit = {
    when (section) {
        // Falls back to the current date when the user has no creation date
        0 -> ComposeHelpers.ActivityOverview(
            firstDayOfWeek = statsUiState.firstDayOfWeek,
            activitiesFeed = statsUiState.activitiesFeed,
            today = statsUiState.today,
            userCreated = statsUiState.user?.data?.created ?: Date(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )

        // Takes the same inputs as section 0, including the current-date fallback when the user or
        // its data is null.
        1 -> WorkoutScreenUi.SetsSection(
            firstDayOfWeek = statsUiState.firstDayOfWeek,
            activitiesFeed = statsUiState.activitiesFeed,
            today = statsUiState.today,
            userCreated = statsUiState.user?.data?.created ?: Date(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )

        // This and the else branch use top padding only.
        2 -> k0_2.b(
            Modifier.padding(top = 16.dp),
            statsUiState.successCount,
            statsUiState.neutralCount,
            statsUiState.failCount,
            false
        )

        else -> l0_2.a(
            Modifier.padding(top = 16.dp),
            statsUiState.activitiesFeed,
            statsUiState.firstDayOfWeek
        )
    }
}
