package app.settings

import com.melrelia.tabits.presentation.settings.SettingsActivity
import kotlinx.coroutines.flow.update
import licenses.OpenSourceLibrary
import app.settings.SettingsComposable
import screens.InfoScreens
import share.ShareScreens
import sorting.LicenseComparator
import support.SupportUtils
import theme.Themes
import timers.TimerScreens

/**
 * kind selects the screen: 0 menu, 1 account, 2 share, 3 licenses, 4 manage timers, 5 annual
 * stats, any other value workouts. The second constructor only swaps the argument order, so both
 * call orders used in SettingsNavigationHandler build the same object.
 */
public class SettingsScreenComposable public constructor(activity: SettingsActivity, navController: y2.r_2, i: Int) : (Any?, Any?, Any?, Any?) -> Any {
    public final val activity: SettingsActivity
    public final val navController: y2.r_2
    public final val kind: Int

    constructor(navController: y2.r_2, activity: SettingsActivity, i: Int) : this(activity, navController, i)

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
                // Each destination reads its composer from the third argument.
                val composer = obj2 as b0.o_2
                val settingsStateFlow = activity.settingsViewModel()
                // showMenu is cleared every time this menu content runs, not only on first entry.
                settingsStateFlow.state.update {
                    it.copy(showMenu = false)
                }
                val viewModel = activity.settingsViewModel()
                val analytics = activity.analytics()

                // Each callback is remembered and only recreated when its captured values change.
                composer.U(-191815682)
                // `or` is used rather than `||` so both checks always run.
                val itemClickChanged = composer.i(activity) or composer.i(navController)
                var onItemClick = composer.I()
                // A handler is rebuilt only when activity or navController changed or the slot
                // still holds b0.k.a. Otherwise the stored instance is reused.
                if (itemClickChanged || onItemClick === b0.k.a) {
                    onItemClick = SettingsNavigationHandler(activity, navController, 1)
                    composer.f0(onItemClick)
                }
                composer.q(false)

                composer.U(-191807101)
                val firstActionChanged = composer.i(activity)
                var firstAction = composer.I()
                if (firstActionChanged || firstAction === b0.k.a) {
                    firstAction = SettingsActivityAction(activity, 0)
                    composer.f0(firstAction)
                }
                composer.q(false)

                composer.U(-191801520)
                val secondActionChanged = composer.i(activity)
                var secondAction = composer.I()
                if (secondActionChanged || secondAction === b0.k.a) {
                    secondAction = SettingsActivityAction(activity, 1)
                    composer.f0(secondAction)
                }
                composer.q(false)

                composer.U(-191799024)
                val thirdActionChanged = composer.i(activity)
                var thirdAction = composer.I()
                if (thirdActionChanged || thirdAction === b0.k.a) {
                    thirdAction = SettingsActivityAction(activity, 2)
                    composer.f0(thirdAction)
                }
                composer.q(false)

                // These casts rely on SettingsNavigationHandler and SettingsActivityAction
                // implementing the listed function types.
                SettingsComposable.SettingsMenu(
                    navController, analytics, viewModel,
                    onItemClick as (SettingsItemId) -> Unit,
                    firstAction as () -> Unit,
                    secondAction as () -> Unit,
                    thirdAction as () -> Unit,
                    composer, 0
                )
                return Unit
            }
            1 -> {
                val composer2 = obj2 as b0.o_2
                SupportUtils.AccountScreen(navController, activity.analytics(), activity.settingsViewModel(), composer2, 0)
                return Unit
            }
            2 -> {
                val composer3 = obj2 as b0.o_2
                ShareScreens.ShareScreen(navController, activity.analytics(), composer3, 0)
                return Unit
            }
            3 -> {
                val composer4 = obj2 as b0.o_2
                // Libraries are sorted with LicenseComparator(1), then each is formatted through
                // one string resource from its title, link and license name.
                val licenseTexts = OpenSourceLibrary.values().sortedWith(LicenseComparator(1)).map { library ->
                    activity.resources.getString(2131886144, library.title, library.link, library.licenseName)
                }
                // reduce throws on an empty list, so OpenSourceLibrary needs at least one value.
                // For [a, b, c] the result is "a b <br><br> c <br><br>"; the first entry gets no
                // separator of its own.
                val text = licenseTexts.reduce { acc, s -> "$acc $s <br><br>" }
                InfoScreens.LicensesScreen(navController, text, composer4, 0)
                return Unit
            }
            4 -> {
                TimerScreens.ManageTimersScreen(activity.timersViewModel.value, activity.analytics(), navController, obj2 as b0.o_2, 0)
                return Unit
            }
            5 -> {
                android.support.v4.media.session.a_2.b(
                    activity.annualStatsViewModel.value, navController, obj2 as b0.o_2, 0)
                return Unit
            }
            else -> {
                val composer5 = obj2 as b0.o_2
                Themes.AppTheme(false, j0.d_2.e(344059084, WorkoutsContent(activity, navController, 0), composer5), composer5, 384, 3)
                return Unit
            }
        }
    }
}
