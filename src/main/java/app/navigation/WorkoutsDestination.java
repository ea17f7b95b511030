/*
 * Defines the workouts destination as one shared instance built from the outlined adjust icon and
 * the BOTTOM_NAVIGATION_WORKOUTS event.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.analytics.AnalyticsEvent;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AdjustKt;

public final class WorkoutsDestination extends NavDestination {
    public static final WorkoutsDestination INSTANCE = new WorkoutsDestination("workouts", 2131886324, AdjustKt.getAdjust(Icons.Outlined.INSTANCE), AnalyticsEvent.BOTTOM_NAVIGATION_WORKOUTS);

    public WorkoutsDestination(String name, int titleRes, ImageVector icon, AnalyticsEvent event) {
        super(name, titleRes, icon, event);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any WorkoutsDestination equals any other, whatever its fields hold, because only the
        // type is checked.
        return this == obj || (obj instanceof WorkoutsDestination);
    }

    @Override
    public final int hashCode() {
        // A fixed hash, kept consistent with that type-only equality.
        return -222421633;
    }

    @Override
    public final String toString() {
        // A fixed label, separate from the base name "workouts".
        return "Workouts";
    }
}
