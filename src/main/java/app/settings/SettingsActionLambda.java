/*
 * No-argument action bound to a settings activity that picks its work by variant and returns Unit,
 * as Function0 needs.
 */
package app.settings;

import android.content.Intent;

import com.melrelia.tabits.account.ui.LoginActivity;
import com.melrelia.tabits.presentation.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActionLambda implements Function0<Object> {
    public final int variant;
    public final SettingsActivity activity;

    public SettingsActionLambda(SettingsActivity settingsActivity, int i) {
        this.variant = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        // 0 starts the login screen through the activity's result launcher, 1 goes back as the
        // back key would, and any other value opens the system screen for the exact-alarm
        // permission.
        switch (this.variant) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                Intent intent = new Intent(settingsActivity, LoginActivity.class);
                // Launching through the launcher rather than startActivity lets the activity
                // receive the login result.
                settingsActivity.getLoginLauncher().launch(intent);
                return Unit.INSTANCE;
            case 1:
                this.activity.onBackPressed();
                return Unit.INSTANCE;
            default:
                SettingsActivity settingsActivity2 = this.activity;
                int i = SettingsActivity.INIT_MARKER;
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                settingsActivity2.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}
