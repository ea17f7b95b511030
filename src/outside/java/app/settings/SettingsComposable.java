package app.settings;

import androidx.datastore.preferences.protobuf.k0_2;

import b0.S_2;
import b0.V0_2;

import com.melrelia.tabits.presentation.settings.SettingsActivity;

import ui.workoutsettings.WorkoutsSettingsViewModel;

/**
 * Composable body for the settings screens, chosen by variant; obj is the composer and obj2 the
 * change flags.
 */
public final class SettingsComposable implements dc.e_2 {
    public final int variant;
    public final SettingsActivity activity;
    public final y2.r_2 navController;

    public SettingsComposable(SettingsActivity settingsActivity, y2.r_2 navController, int i) {
        this.variant = i;
        this.activity = settingsActivity;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S_2 empty = b0.k.a;
        switch (this.variant) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                y2.r_2 navController = this.navController;
                b0.o_2 composer = (b0.o_2) obj;
                // Low two bits equal to 2 with skipping allowed means nothing changed, so the body
                // is skipped via O().
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    WorkoutsSettingsViewModel viewModel = (WorkoutsSettingsViewModel) settingsActivity.workoutsViewModel.getValue();
                    composer.U(998301660);
                    boolean changed = composer.i(navController);
                    Object remembered = composer.I();
                    // The callback is rebuilt only when navController changed or nothing was
                    // remembered yet, so recompositions reuse one instance.
                    if (changed || remembered == empty) {
                        remembered = new SettingsStateCallback(navController, 0);
                        composer.f0(remembered);
                    }
                    dc.a_2 callback = (dc.a_2) remembered;
                    // Closes the group opened by U just above; every U must be matched by one
                    // q(false) on every path.
                    composer.q(false);
                    k0_2.v(viewModel, callback, composer, 8);
                    break;
                } else {
                    composer.O();
                    break;
                }
            default:
                SettingsActivity settingsActivity2 = this.activity;
                y2.r_2 navController2 = this.navController;
                b0.o_2 composer2 = (b0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.y()) {
                    int i = SettingsActivity.INIT_MARKER;
                    V0_2 uiState = b0.b_2.n(settingsActivity2.getSettingsViewModel().uiState, composer2);
                    composer2.U(-1299230231);
                    // While showMenu is true, the "menu" destination is registered on each
                    // composition of this block.
                    if (((SettingsUiState) uiState.getValue()).showMenu) {
                        composer2.U(-1299227366);
                        Object remembered2 = composer2.I();
                        // Navigation options hold no inputs, so they are created once and never
                        // replaced.
                        if (remembered2 == empty) {
                            remembered2 = new B2.c_2(5);
                            composer2.f0(remembered2);
                        }
                        dc.c_2 navOptions = (dc.c_2) remembered2;
                        composer2.q(false);
                        navController2.a("menu", navOptions);
                    }
                    // Closes the outer group opened before the showMenu check, whether or not the
                    // inner one ran.
                    composer2.q(false);
                    composer2.U(-1299216605);
                    // Uses a non-short-circuit OR so both inputs are checked and recorded in the
                    // composer every time.
                    boolean changed2 = composer2.i(settingsActivity2) | composer2.i(navController2);
                    Object remembered3 = composer2.I();
                    if (changed2 || remembered3 == empty) {
                        remembered3 = new SettingsNavigationHandler(settingsActivity2, navController2, 0);
                        composer2.f0(remembered3);
                    }
                    dc.c_2 function1 = (dc.c_2) remembered3;
                    composer2.q(false);
                    // The trailing 1020 marks which of the preceding optional arguments take
                    // defaults.
                    b1.v_2.c(this.navController, "menu", null, null, null, null, null, null, function1, composer2, 0, 0, 1020);
                    break;
                } else {
                    composer2.O();
                    break;
                }
        }
        return Qb.p_2.a;
    }
}
