package app.settings

import android.content.Intent
import androidx.datastore.preferences.protobuf.l0_2
import com.melrelia.tabits.presentation.settings.SettingsActivity
import com.melrelia.tabits.reminders.ui.RemindersActivity
import app.analytics.AnalyticsEvent
import pages.SettingsPage
import support.SupportUtils

/**
 * One function class serves two roles, chosen by kind. Kind 0 registers the settings destinations
 * on a graph builder; any other kind handles a clicked SettingsItemId.
 */
public class SettingsNavigationHandler public constructor(activity: SettingsActivity, navController: y2.r_2, i: Int) : (Any?) -> Any {
    public final val activity: SettingsActivity
    public final val navController: y2.r_2
    public final val kind: Int

    init {
        this.activity = activity
        this.navController = navController
        this.kind = i
    }

    public override operator fun invoke(obj: Any?): Any {
        val activity = this.activity
        val navController = this.navController
        when (this.kind) {
            0 -> {
                // The route strings registered here must match the ones navigated to in the click
                // branch below: "licenses", "share", "manage_timers", "workouts" and
                // "annual_stats".
                val navGraphBuilder = obj as y2.p_2
                b1.c_2.n(navGraphBuilder, "menu", j0.c_2(1493813738, SettingsScreenComposable(activity, navController, 0), true))
                b1.c_2.n(navGraphBuilder, "account", j0.c_2(-18084063, SettingsScreenComposable(navController, activity, 1), true))
                b1.c_2.n(navGraphBuilder, "share", j0.c_2(528308578, SettingsScreenComposable(navController, activity, 2), true))
                b1.c_2.n(navGraphBuilder, "licenses", j0.c_2(1074701219, SettingsScreenComposable(navController, activity, 3), true))
                b1.c_2.n(navGraphBuilder, "manage_timers", j0.c_2(1621093860, SettingsScreenComposable(activity, navController, 4), true))
                // Roadmap is the only route built from SettingsScreenContent instead of
                // SettingsScreenComposable.
                b1.c_2.n(navGraphBuilder, "roadmap", j0.c_2(-2127480795, SettingsScreenContent(navController, 0), true))
                b1.c_2.n(navGraphBuilder, "annual_stats", j0.c_2(-1581088154, SettingsScreenComposable(activity, navController, 5), true))
                b1.c_2.n(navGraphBuilder, "workouts", j0.c_2(-1034695513, SettingsScreenComposable(activity, navController, 6), true))
                return Unit
            }

            else -> {
                // Dispatch uses the ordinal, so reordering the SettingsItemId constants changes
                // which action each item triggers.
                when ((obj as SettingsItemId).ordinal) {
                    0 -> y2.r_2.b(navController, "licenses")
                    1 -> {
                        activity.openUrl(activity.getString(2131886120))
                    }

                    2 -> {
                        activity.openUrl(activity.getString(2131886121))
                    }

                    3 -> {
                        // The click is logged before the availability check, so it is counted even
                        // when the fallback is shown.
                        activity.analytics().logEvent(AnalyticsEvent.EMAIL_ME_CLICKED, null)
                        if (SupportUtils.isEmailUnavailable(activity)) {
                            activity.showEmailFallback()
                        } else {
                            val array = SupportUtils.parseEmails(activity.getString(2131886107)).toTypedArray()
                            // The subject carries the same version string that SettingsViewModel
                            // reports.
                            val subject = activity.getString(2131886145) + " v2.0.584"
                            // The fallback runs both when email is unavailable and when sending
                            // reports failure.
                            if (!SupportUtils.sendEmail(activity, array, subject)) {
                                activity.showEmailFallback()
                            }
                        }
                    }

                    4 -> y2.r_2.b(navController, "share")
                    5 -> {
                        l0_2.t(activity, SettingsPage.Labs)
                    }

                    6 -> y2.r_2.b(navController, "manage_timers")
                    7 -> y2.r_2.b(navController, "workouts")
                    8 -> y2.r_2.b(navController, "annual_stats")
                    9 -> {
                        l0_2.t(activity, SettingsPage.AudioSettings)
                    }

                    10 -> {
                        val url = "https://forms.example/settings-feedback"
                        activity.openUrl(url)
                    }

                    11 -> {
                        activity.startActivity(Intent(activity, RemindersActivity::class.java))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                return Unit
            }
        }
    }
}
