/*
 * Shows the About screen. onCreate inflates the view binding and calls setupViews, which shows the
 * build's version name and fills a list adapter from the view model's LiveData items. Each click
 * on a list entry reaches onItemClick, which dispatches on the item's id: the email entry logs an
 * analytics event and then opens an email client or falls back to a dialog, terms and privacy open
 * URLs, and licenses opens the open-source licenses screen. The lateinit binding must be assigned
 * in onCreate before setupViews reads it.
 */
package com.evmerio.tabatatimer.presentation.about

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.evmerio.tabatatimer.BuildConfig
import com.evmerio.tabatatimer.R
import com.evmerio.tabatatimer.core.analytics.AnalyticsEvent
import com.evmerio.tabatatimer.core.analytics.AnalyticsManager
import com.evmerio.tabatatimer.databinding.ActivityAboutBinding
import com.evmerio.tabatatimer.util.extensions.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutActivity : AppCompatActivity() {
    companion object {
        /**
         * Opens this screen from any Context with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    private lateinit var binding: ActivityAboutBinding

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: AboutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupViews()
    }

    private fun setupViews() {
        // Set app version name
        val versionName = BuildConfig.VERSION_NAME
        binding.versionTextView.text = "v$versionName"

        // Setup list
        val listAdapter = AboutItemsAdapter(this::onItemClick)
        binding.aboutItemListView.adapter = listAdapter
        // With the activity as lifecycle owner, the list is delivered only while the screen is
        // started, and observation ends when it is destroyed; each emitted list replaces the
        // adapter's contents.
        viewModel.items.observe(this) { items ->
            listAdapter.submitList(items)
        }
    }

    private fun onItemClick(item: AboutItem) {
        when (item.id) {
            "email_me" -> {
                val eventParams = Bundle()
                eventParams.putBoolean(
                    "hasTouchScreen",
                    ActivityUtils.hasTouchScreen(this)
                )
                analyticsManager.logEvent(AnalyticsEvent.EMAIL_ME_CLICKED, eventParams)

                // Launch email intent
                if (ActivityUtils.hasTouchScreen(this)) {
                    val contactEmail = getString(R.string.about_screen_contact_email)
                    val appVersionName = BuildConfig.VERSION_NAME
                    val emailSent = ActivityUtils.sendEmail(
                        this,
                        listOf(contactEmail).toTypedArray(),
                        "${getString(R.string.app_name)} v$appVersionName",
                        ""
                    )

                    // If email client could not be opened show email dialog
                    if (!emailSent) {
                        showEmailDialog()
                    }
                } else {
                    showEmailDialog()
                }
            }

            "terms", "privacy" -> {
                // The else branch is required for when used as an expression, and the outer case
                // lets only these two ids reach it.
                val url = when (item.id) {
                    "terms" -> getString(R.string.about_screen_url_terms)
                    "privacy" -> getString(R.string.about_screen_url_privacy)
                    else -> ""
                }
                openUrl(url)
            }

            "licenses" -> {
                // The title is set before launching so the licenses screen shows it when it opens.
                OssLicensesMenuActivity.setActivityTitle(
                    getString(R.string.about_screen_item_licenses)
                )
                startActivity(
                    Intent(
                        this,
                        OssLicensesMenuActivity::class.java
                    )
                )
            }

            is String, is Any -> {}
        }
    }

    private fun openUrl(url: String) {
        ActivityUtils.openUri(this, Uri.parse(url))
    }

    /**
     * Builds the dialog with create() and then sets a title, a message that joins the explanatory
     * text with the contact address, and a single neutral button that only dismisses the dialog.
     */
    private fun showEmailDialog() {
        // Dialog showing the contact email
        val emailDialog = AlertDialog.Builder(this).create()
        emailDialog.setTitle(getString(R.string.about_screen_item_email_me))
        emailDialog.setMessage(
            getString(R.string.about_screen_item_email_me_text) + " " +
                getString(R.string.about_screen_contact_email)
        )
        emailDialog.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.about_screen_item_email_me_action)
        ) { dialog, _ -> dialog.dismiss() }
        emailDialog.show()
    }
}
