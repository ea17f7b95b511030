/*
 * Dialog button listener that dismisses the dialog whichever button is pressed.
 */
package app.settings;

import android.content.DialogInterface;

import com.melrelia.tabits.presentation.settings.SettingsActivity;
import com.melrelia.tabits.presentation.settings.tv.TvAboutActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the settings-activity branch; any other value selects the about-activity branch.
     */
    public final int variant;

    public DismissDialogListener(int i) {
        this.variant = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches read a static field of their activity before dismissing, and the button
        // index is ignored.
        switch (this.variant) {
            case 0:
                int i2 = SettingsActivity.INIT_MARKER;
                dialogInterface.dismiss();
                return;
            default:
                int i3 = TvAboutActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
        }
    }
}
