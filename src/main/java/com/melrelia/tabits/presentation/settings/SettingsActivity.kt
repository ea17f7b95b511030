/*
 * Hosts the Compose settings screen and exposes the view models, analytics logger and helper
 * actions it may need: dialogs, URL opening and the login and permission launchers.
 * SettingsViewModel comes from the standard viewModels delegate, while three other view models are
 * built lazily by ViewModelLazy, with store, factory and extras supplied by SettingsActivityLambda
 * under consecutive numeric codes. The settings view model is refreshed on every resume and after
 * each login or permission result.
 */
package com.melrelia.tabits.presentation.settings

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.settings.SettingsActivityLambda
import base.BaseActivity
import kotlin.reflect.KClass
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowCompat
import analytics.AnalyticsLogger
import com.melrelia.tabits.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.SettingsRoute
import app.settings.SettingsViewModel
import app.suspend.ManageTimersViewModel
import stats.StatsViewModel
import ui.workoutsettings.WorkoutsSettingsViewModel

@AndroidEntryPoint
class SettingsActivity : BaseActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    val settingsViewModel: SettingsViewModel by viewModels()
    @JvmField
    val timersViewModel: Lazy<ManageTimersViewModel> = lazyViewModel(ManageTimersViewModel::class, 3)
    @JvmField
    val annualStatsViewModel: Lazy<StatsViewModel> = lazyViewModel(StatsViewModel::class, 6)
    @JvmField
    val workoutsViewModel: Lazy<WorkoutsSettingsViewModel> = lazyViewModel(WorkoutsSettingsViewModel::class, 9)

    fun settingsViewModel(): SettingsViewModel = settingsViewModel

    fun analytics(): AnalyticsLogger = analyticsManager

    /** The view model of [kind], made on first use from this activity's store, factory and extras. */
    @Suppress("UNCHECKED_CAST")
    private fun <VM : ViewModel> lazyViewModel(kind: KClass<VM>, first: Int): Lazy<VM> = ViewModelLazy(
        kind,
        SettingsActivityLambda(first, this) as () -> ViewModelStore,
        { SettingsActivityLambda(first + 1, this)() as ViewModelProvider.Factory },
        { SettingsActivityLambda(first + 2, this)() as CreationExtras },
    )

    /** Login returns here; the menu then shows the signed-in account. */
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs whatever the result code is, so a cancelled login refreshes too.
            settingsViewModel.refresh()
        }

    /**
     * The permission result is ignored; the menu refreshes whether or not it was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            settingsViewModel.refresh()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars, so the Compose screen must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Asks for the window to resize when the soft keyboard shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContent { SettingsRoute() }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume also covers returns from activities not started through these
        // launchers.
        settingsViewModel.refresh()
    }

    /**
     * Battery alert whose message is two string resources joined by a space; its single neutral
     * button only dismisses it.
     */
    internal fun showDialog() {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle(getString(R.string.alert_battery))
        val text = "${getString(R.string.alert_battery_message)} ${
            getString(
                R.string.alert_battery_message_1
            )
        }"
        alertDialog.setMessage(text)
        alertDialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.alert_battery_cancel)
        ) { dialog, which ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /** Where no mail app takes the message: the address, shown to copy by hand. */
    fun showEmailFallback() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.email_subject))
            .setMessage(getString(R.string.contact_email))
            .setNeutralButton(getString(R.string.alert_battery_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    internal fun openUrl(url: String) {
        // A fresh Custom Tabs intent with default styling is built on each call.
        val uri = Uri.parse(url)
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, uri)
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
