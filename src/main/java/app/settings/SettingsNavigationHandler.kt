/*
 * Acts as the settings graph builder or as the settings item click handler, depending on kind.
 * With kind 0 it registers eight routes on a NavGraphBuilder, each rendered by a screen lambda
 * bound to the same activity and navController. Any other kind maps a SettingsItemId ordinal to a
 * navigation, an external page, an email or an activity start. Both paths return Unit.
 */
package app.settings

import android.content.Intent
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.compose.util.composableRoute
import com.melrelia.tabits.presentation.settings.SettingsActivity
import com.melrelia.tabits.reminders.ui.RemindersActivity
import app.analytics.AnalyticsEvent
import support.SupportUtils

public class SettingsNavigationHandler public constructor(activity: SettingsActivity, navController: NavHostController, i: Int) : (Any?) -> Any {
    public final val activity: SettingsActivity
    public final val navController: NavHostController
    public final val kind: Int

    init {
        this.activity = activity
        this.navController = navController
        this.kind = i
    }

    public override operator fun invoke(obj: Any?): Any {
        val activity = this.activity
        val navController = this.navController
        // Kind 0 expects obj to be a NavGraphBuilder and every other kind expects a
        // SettingsItemId; a mismatched argument fails the cast with ClassCastException.
        when (this.kind) {
            0 -> {
                val navGraphBuilder = obj as NavGraphBuilder
                // Route strings must match those passed to navigate below, since navigate throws
                // for an unknown route. SettingsScreenComposable kinds choose the screen: menu 0,
                // account 1, share 2, licenses 3, manage_timers 4, annual_stats 5, and workouts 6,
                // which takes that class's else branch.
                composableRoute(navGraphBuilder, "menu", composableLambdaInstance(1493813738, true, SettingsScreenComposable(activity, navController, 0)))
                composableRoute(navGraphBuilder, "account", composableLambdaInstance(-18084063, true, SettingsScreenComposable(navController, activity, 1)))
                composableRoute(navGraphBuilder, "share", composableLambdaInstance(528308578, true, SettingsScreenComposable(navController, activity, 2)))
                composableRoute(navGraphBuilder, "licenses", composableLambdaInstance(1074701219, true, SettingsScreenComposable(navController, activity, 3)))
                composableRoute(navGraphBuilder, "manage_timers", composableLambdaInstance(1621093860, true, SettingsScreenComposable(activity, navController, 4)))
                // SettingsScreenContent kind 0 casts its stored object back to NavHostController,
                // so navController must be the value passed here.
                composableRoute(navGraphBuilder, "roadmap", composableLambdaInstance(-2127480795, true, SettingsScreenContent(navController, 0)))
                composableRoute(navGraphBuilder, "annual_stats", composableLambdaInstance(-1581088154, true, SettingsScreenComposable(activity, navController, 5)))
                composableRoute(navGraphBuilder, "workouts", composableLambdaInstance(-1034695513, true, SettingsScreenComposable(activity, navController, 6)))
                return Unit
            }

            else -> {
                // Dispatch follows enum declaration order, so reordering SettingsItemId entries
                // changes which action each item triggers; an ordinal above 11 throws
                // NoWhenBranchMatchedException.
                when ((obj as SettingsItemId).ordinal) {
                    0 -> navController.navigate("licenses")
                    1 -> {
                        activity.openUrl(activity.getString(2131886120))
                    }

                    2 -> {
                        activity.openUrl(activity.getString(2131886121))
                    }

                    // The click is logged before any check, so the event is recorded even when no
                    // mail app is available. showEmailFallback runs when isEmailUnavailable is
                    // true or when sendEmail returns false.
                    3 -> {
                        activity.analytics().logEvent(AnalyticsEvent.EMAIL_ME_CLICKED, null)
                        if (SupportUtils.isEmailUnavailable(activity)) {
                            activity.showEmailFallback()
                        } else {
                            val array = SupportUtils.parseEmails(activity.getString(2131886107)).toTypedArray()
                            val subject = activity.getString(2131886145) + " v2.0.584"
                            if (!SupportUtils.sendEmail(activity, array, subject)) {
                                activity.showEmailFallback()
                            }
                        }
                    }

                    4 -> navController.navigate("share")
                    5 -> {
                        // Ordinals 5 and 9 go through openSettingsPage with a SettingsRoute rather
                        // than through navController.
                        openSettingsPage(activity, SettingsRoute.Labs)
                    }

                    6 -> navController.navigate("manage_timers")
                    7 -> navController.navigate("workouts")
                    8 -> navController.navigate("annual_stats")
                    9 -> {
                        openSettingsPage(activity, SettingsRoute.AudioSettings)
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
