/*
 * Defines the timers destination as one shared instance built from the outlined timer icon and the
 * BOTTOM_NAVIGATION_TIMERS event, with equality decided by type alone.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.analytics.AnalyticsEvent;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.TimerKt;

public final class TimersDestination extends NavDestination {
    public static final TimersDestination INSTANCE = new TimersDestination("timer", 2131886323, TimerKt.getTimer(Icons.Outlined.INSTANCE), AnalyticsEvent.BOTTOM_NAVIGATION_TIMERS);

    public TimersDestination(String name, int titleRes, ImageVector icon, AnalyticsEvent event) {
        super(name, titleRes, icon, event);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TimersDestination);
    }

    @Override
    public final int hashCode() {
        // A constant hash, consistent with equals treating every TimersDestination as equal.
        return 1400921111;
    }

    @Override
    public final String toString() {
        // Returns a fixed label that differs from the name "timer" passed to the base class, so
        // changing one does not change the other.
        return "Timers";
    }
}
