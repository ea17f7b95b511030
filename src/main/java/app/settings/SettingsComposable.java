/*
 * Composable content lambda for the settings activity: variant 0 draws the workouts settings
 * screen, and any other variant hosts the settings navigation graph. Compose calls invoke with the
 * Composer and the changed-flags int, and each branch either skips when Compose reports nothing
 * changed or emits its content. Callbacks are cached with remember, so recomposition reuses them
 * until the captured activity or nav controller instance changes. The navigation branch reads the
 * settings UI state and may navigate to the menu route before building the NavHost that starts
 * there.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import app.compose.util.JavaBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.melrelia.tabits.presentation.settings.SettingsActivity;

import ui.workoutsettings.WorkoutsSettingsViewModel;

public final class SettingsComposable implements Function2<Object, Object, Object> {
    public final int variant;
    public final SettingsActivity activity;
    /**
     * Captured into remembered callbacks and the NavHost; a different instance causes those
     * callbacks to be rebuilt.
     */
    public final NavHostController navController;

    public SettingsComposable(SettingsActivity settingsActivity, NavHostController navController, int i) {
        this.variant = i;
        this.activity = settingsActivity;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel that rememberedValue returns when a slot has nothing stored yet.
        Object empty = Composer.Companion.getEmpty();
        switch (this.variant) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                NavHostController navController = this.navController;
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean no parameter changed, and only then, with the
                // composer also skipping, is the body skipped; for example, flags 2 with skipping
                // on jump to the group end, while flags 3 compose.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    WorkoutsSettingsViewModel viewModel = (WorkoutsSettingsViewModel) settingsActivity.workoutsViewModel.getValue();
                    // Group keys must stay the same between compositions so the remembered slot
                    // lines up.
                    composer.startReplaceGroup(998301660);
                    boolean changed = composer.changedInstance(navController);
                    Object remembered = composer.rememberedValue();
                    // Rebuilt on first use or when the nav controller instance differs from the
                    // last composition.
                    if (changed || remembered == empty) {
                        remembered = new SettingsStateCallback(navController, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0<?> callback = (Function0<?>) remembered;
                    composer.endReplaceGroup();
                    // The workouts settings screen over this view model.
                    ui.workoutsettings.WorkoutsSettingsScreenKt.WorkoutsSettingsRoute(viewModel, (Function0) callback, composer, 8);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                SettingsActivity settingsActivity2 = this.activity;
                NavHostController navController2 = this.navController;
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    int i = SettingsActivity.INIT_MARKER;
                    State<?> uiState = JavaBridge.collectState(settingsActivity2.getSettingsViewModel().getUiState(), composer2, 0);
                    composer2.startReplaceGroup(-1299230231);
                    // While showMenu is true, every composition of this branch calls navigate; the
                    // launchSingleTop option keeps it from stacking a second copy of menu on top
                    // of itself.
                    if (((SettingsUiState) uiState.getValue()).getShowMenu()) {
                        composer2.startReplaceGroup(-1299227366);
                        Object remembered2 = composer2.rememberedValue();
                        // Only the empty check is needed, since the options lambda captures
                        // nothing.
                        if (remembered2 == empty) {
                            remembered2 = (Function1<NavOptionsBuilder, Unit>) options -> {
                                options.setLaunchSingleTop(true);
                                return Unit.INSTANCE;
                            };
                            composer2.updateRememberedValue(remembered2);
                        }
                        Function1<NavOptionsBuilder, Unit> navOptions = (Function1<NavOptionsBuilder, Unit>) remembered2;
                        composer2.endReplaceGroup();
                        navController2.navigate("menu", navOptions);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-1299216605);
                    // The non-short-circuit | makes both changedInstance calls run even when the
                    // first reports a change.
                    boolean changed2 = composer2.changedInstance(settingsActivity2) | composer2.changedInstance(navController2);
                    Object remembered3 = composer2.rememberedValue();
                    if (changed2 || remembered3 == empty) {
                        remembered3 = new SettingsNavigationHandler(settingsActivity2, navController2, 0);
                        composer2.updateRememberedValue(remembered3);
                    }
                    Function1<Object, Object> function1 = (Function1<Object, Object>) remembered3;
                    composer2.endReplaceGroup();
                    // NavHost with its defaults for the optional arguments (the shrunk call's 1020).
                    JavaBridge.navHost(this.navController, "menu", function1, composer2, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
