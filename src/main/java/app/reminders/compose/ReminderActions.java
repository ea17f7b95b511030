package app.reminders.compose;

import android.content.Intent;
import android.net.Uri;

import com.melrelia.tabits.reminders.ui.RemindersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose action is picked by type: 0 goes back (the top bar's arrow), any other
 * value opens the app's system settings page.
 */
public final class ReminderActions implements Function0 {
    public final int type;
    public final RemindersActivity activity;

    public ReminderActions(RemindersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RemindersActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                {
                    int defaultValue = RemindersActivity.DEFAULT_VALUE;
                    // Opens this app's page in the system settings
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI tells the settings screen which app's details to show.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // Without NEW_TASK the settings screen would join this activity's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    return unit;
                }
        }
    }
}
