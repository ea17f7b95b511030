package com.melrelia.tabits.presentation.settings

import G3.j_2
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowCompat
import analytics.AnalyticsLogger
import com.melrelia.tabits.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.SettingsRoute
import app.settings.SettingsViewModel
import stats.StatsViewModel
import app.suspend.ManageTimersViewModel
import ui.workoutsettings.WorkoutsSettingsViewModel

@AndroidEntryPoint
class SettingsActivity : AppCompatActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    private val settingsViewModel: SettingsViewModel by viewModels()
    private val manageTimersViewModel: ManageTimersViewModel by viewModels()
    private val statsViewModel: StatsViewModel by viewModels()
    private val workoutsSettingsViewModel: WorkoutsSettingsViewModel by viewModels()

    /**
     * Launchers must be registered before the activity starts, hence the field initializer.
     * Refresh runs whether permission was granted or denied.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            settingsViewModel.refresh()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window draws edge to edge, and ADJUST_RESIZE shrinks it when the keyboard opens.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContent { SettingsRoute() }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes made while away, such as in the system
        // settings or the permission dialog.
        settingsViewModel.refresh()
    }

    internal fun showDialog() {
        val alertDialog = j_2(this).e()
        alertDialog.setTitle(getString(R.string.alert_battery))
        // The two message strings are joined with a single space.
        val text = "${getString(R.string.alert_battery_message)} ${
            getString(
                R.string.alert_battery_message_1
            )
        }"
        alertDialog.setMessage(text)
        // The neutral button is the only button, and it only dismisses.
        alertDialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.alert_battery_cancel)
        ) { dialog, which ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    internal fun openUrl(url: String) {
        val uri = Uri.parse(url)
        // The link opens in a Custom Tab; Uri.parse does not validate the string.
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, uri)
    }
}
