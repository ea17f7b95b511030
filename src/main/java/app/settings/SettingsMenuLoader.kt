/*
 * Builds the settings screen state in one pass. The user is read first, then five settings reads
 * run concurrently as deferreds in the caller's scope. Their results are awaited inside a single
 * state update. That update also assembles the ordered menu, adding the reminders and training
 * plan entries only when their reads return true. It also clears the loading and menu flags, so
 * observers get the loaded values and the menu in one state write.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Adjust
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Keeps no state of its own; it reads the account manager and state through the view model and
 * passes the view model to each settings read.
 */
internal class SettingsMenuLoader(
    val viewModel: SettingsViewModel,
) {

    /**
     * Suspends until the user is fetched and all five reads finish. The reads start only after the
     * user call returns, so the user load does not overlap them. An exception from a read is
     * rethrown at its await, and then the state is not updated.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A failed user load leaves the user unset.
        val user = viewModel.accountManager.getUser().getOrNull()
        // Each read gets the view model and its async block's own scope. Starting all five before
        // any await lets them run at the same time.
        val notificationTime = coroutineScope.async {
            SettingsSyncOnIo(viewModel)(this)
        }
        val firstDayOfWeekDeferred = coroutineScope.async {
            SettingsSuspendRead(viewModel)(this)
        }
        val isVibrationEnabledDeferred = coroutineScope.async {
            VibrationEnabledRead(viewModel)(this)
        }
        val isTrainingPlanEnabledDeferred = coroutineScope.async {
            WorkoutsEnabledRead(viewModel)(this)
        }
        val isRemindersEnabledDeferred = coroutineScope.async {
            RemindersEnabledRead(viewModel)(this)
        }

        // The update may run this lambda again if the state changed meanwhile. Awaiting an already
        // completed deferred returns the same value, so a retry rebuilds the same fields onto the
        // newer state.
        viewModel.state.update {
            // Awaiting here is allowed because update is inline and invoke suspends.
            val receivedNotificationTime = notificationTime.await()
            val firstDayOfWeek = firstDayOfWeekDeferred.await()
            val isVibrationEnabled = isVibrationEnabledDeferred.await()
            val isTrainingPlanEnabled = isTrainingPlanEnabledDeferred.await()
            val isRemindersEnabled = isRemindersEnabledDeferred.await()

            // Menu order is fixed: three leading items, then reminders and training plan when
            // enabled, then six trailing items. With reminders off and training plan on, that
            // gives 3 + 0 + 1 + 6 = 10 entries. These two flags only shape the list and are not
            // stored in the state.
            it.copy(
                user = user,
                notificationTime = receivedNotificationTime, firstDayOfWeek = firstDayOfWeek,
                isLoading = false,
                isVibrationEnabled = isVibrationEnabled,
                settings = listOf(
                    SettingsItem(SettingsItemId.FEEDBACK, R.string.feedback, Icons.Outlined.Feedback),
                    SettingsItem(SettingsItemId.ANNUAL_STATS, R.string.annual_stats, Icons.Outlined.DateRange),
                    SettingsItem(SettingsItemId.MANAGE_TIMERS, R.string.manage_timers, Icons.Outlined.Timer),
                )
                    .let { currentItems ->
                        currentItems + if (isRemindersEnabled) listOf(
                            SettingsItem(SettingsItemId.REMINDERS, R.string.reminders, Icons.Outlined.Notifications),
                        ) else emptyList()
                    }
                    .let { currentItems ->
                        currentItems + if (isTrainingPlanEnabled) listOf(
                            SettingsItem(SettingsItemId.MANAGE_TRAINING_PLAN, R.string.manage_training_plan, Icons.Outlined.Adjust),
                        ) else emptyList()
                    }
                    .let { currentItems ->
                        currentItems + listOf(
                            SettingsItem(SettingsItemId.SHARE, R.string.share, Icons.Outlined.Share),
                            SettingsItem(SettingsItemId.EMAIL_ME, R.string.email_me, Icons.Outlined.Email),
                            SettingsItem(SettingsItemId.LICENSES, R.string.licenses, Icons.Outlined.ContentCopy),
                            SettingsItem(SettingsItemId.LABS, R.string.labs, Icons.Outlined.Science),
                            SettingsItem(SettingsItemId.PRIVACY, R.string.privacy, Icons.Outlined.Policy),
                            SettingsItem(SettingsItemId.TERMS, R.string.terms, Icons.Outlined.Policy),
                        )
                    },
                showMenu = false,
            )
        }
    }
}
