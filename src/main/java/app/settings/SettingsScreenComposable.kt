/*
 * Renders the content of each route that SettingsNavigationHandler registers, with kind choosing
 * the screen. Every branch takes the Composer from the third invoke argument, ignores the other
 * arguments, and passes the shared navController plus values read from activity. The menu branch
 * also clears showMenu and keeps its four callbacks in the composer's remembered slots.
 */
package app.settings

import com.melrelia.tabits.presentation.settings.SettingsActivity
import kotlinx.coroutines.flow.update
import licenses.OpenSourceLibrary
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavHostController
import app.compose.util.call
import app.theme.AppTheme
import stats.AnnualStatsScreen
import screens.InfoScreens
import screens.TimerScreens
import share.ShareScreens
import sorting.LicenseComparator
import support.SupportUtils

public class SettingsScreenComposable public constructor(activity: SettingsActivity, navController: NavHostController, i: Int) : (Any?, Any?, Any?, Any?) -> Any {
    public final val activity: SettingsActivity
    public final val navController: NavHostController
    public final val kind: Int

    /**
     * Takes the two references in reverse order and delegates, so both argument orders used by
     * SettingsNavigationHandler build identical instances.
     */
    constructor(navController: NavHostController, activity: SettingsActivity, i: Int) : this(activity, navController, i)

    init {
        this.activity = activity
        this.navController = navController
        this.kind = i
    }

    public override fun invoke(obj: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Any {
        val activity = this.activity
        val navController = this.navController
        when (this.kind) {
            0 -> {
                val composer = obj2 as Composer
                val settingsStateFlow = activity.settingsViewModel()
                // This update runs every time this branch executes, so showMenu is forced to false
                // whenever the menu composes or recomposes.
                settingsStateFlow.state.update {
                    it.copy(showMenu = false)
                }
                val viewModel = activity.settingsViewModel()
                val analytics = activity.analytics()

                // Each callback is remembered and only recreated when its captured values change.
                composer.startReplaceGroup(-191815682)
                // The four groups must run in the same order on every composition, because
                // remembered values are read back by position. The or operator evaluates both
                // changedInstance calls, so each comparison is recorded even when the first one
                // returns true.
                val itemClickChanged = composer.changedInstance(activity) or composer.changedInstance(navController)
                var onItemClick = composer.rememberedValue()
                // A handler is rebuilt only when activity or navController changed or the slot
                // still holds Composer.Empty. Otherwise the stored instance is reused.
                if (itemClickChanged || onItemClick === Composer.Empty) {
                    onItemClick = SettingsNavigationHandler(activity, navController, 1)
                    composer.updateRememberedValue(onItemClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-191807101)
                // The three action callbacks capture only activity, so only an activity change
                // rebuilds them. SettingsActionLambda kinds 0, 1 and 2 fill the first, second and
                // third action parameters in that order.
                val firstActionChanged = composer.changedInstance(activity)
                var firstAction = composer.rememberedValue()
                if (firstActionChanged || firstAction === Composer.Empty) {
                    firstAction = SettingsActionLambda(activity, 0)
                    composer.updateRememberedValue(firstAction)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-191801520)
                val secondActionChanged = composer.changedInstance(activity)
                var secondAction = composer.rememberedValue()
                if (secondActionChanged || secondAction === Composer.Empty) {
                    secondAction = SettingsActionLambda(activity, 1)
                    composer.updateRememberedValue(secondAction)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-191799024)
                val thirdActionChanged = composer.changedInstance(activity)
                var thirdAction = composer.rememberedValue()
                if (thirdActionChanged || thirdAction === Composer.Empty) {
                    thirdAction = SettingsActionLambda(activity, 2)
                    composer.updateRememberedValue(thirdAction)
                }
                composer.endReplaceGroup()

                // onItemClick is the kind 1 SettingsNavigationHandler, which turns a clicked
                // SettingsItemId into its action.
                composer.call {
                    SettingsMenu(
                        navController, analytics, viewModel,
                        onItemClick as (SettingsItemId) -> Unit,
                        firstAction as () -> Unit,
                        secondAction as () -> Unit,
                        thirdAction as () -> Unit,
                    )
                }
                return Unit
            }
            1 -> {
                val composer2 = obj2 as Composer
                composer2.call { SupportUtils.AccountScreen(navController, activity.analytics(), activity.settingsViewModel()) }
                return Unit
            }
            2 -> {
                val composer3 = obj2 as Composer
                composer3.call { ShareScreens.ShareScreen(navController, activity.analytics()) }
                return Unit
            }
            3 -> {
                val composer4 = obj2 as Composer
                // Produces one formatted entry per library, ordered by LicenseComparator(1), from
                // a format resource that takes the title, link and license name.
                val licenseTexts = OpenSourceLibrary.values().sortedWith(LicenseComparator(1)).map { library ->
                    activity.resources.getString(2131886144, library.title, library.link, library.licenseName)
                }
                // Each step appends a space, the next entry and two breaks. Entries a, b and c
                // give "a b <br><br> c <br><br>". An empty library list would make reduce throw.
                val text = licenseTexts.reduce { acc, s -> "$acc $s <br><br>" }
                composer4.call { InfoScreens.LicensesScreen(navController, text) }
                return Unit
            }
            // Kinds 4 and 5 read the activity's timersViewModel or annualStatsViewModel through
            // value each time the branch runs.
            4 -> {
                (obj2 as Composer).call { TimerScreens.ManageTimersScreen(activity.timersViewModel.value, activity.analytics(), navController) }
                return Unit
            }
            5 -> {
                (obj2 as Composer).call { AnnualStatsScreen(activity.annualStatsViewModel.value, navController) }
                return Unit
            }
            else -> {
                // Kind 6, the workouts route, and any unlisted kind end up here. The content is
                // wrapped in AppTheme with false and delegates to SettingsComposable kind 0, which
                // is remembered under its own key.
                val composer5 = obj2 as Composer
                composer5.call {
                    @Suppress("UNCHECKED_CAST")
                    AppTheme(false, rememberComposableLambda(344059084, true, SettingsComposable(activity, navController, 0)) as @Composable () -> Unit)
                }
                return Unit
            }
        }
    }
}
