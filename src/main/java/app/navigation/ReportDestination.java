/*
 * Defines the report destination as a singleton built once in the static initializer from the
 * outlined leaderboard icon and the BOTTOM_NAVIGATION_REPORT event.
 */
package app.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LeaderboardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.analytics.AnalyticsEvent;

public final class ReportDestination extends NavDestination {
    public static final ReportDestination INSTANCE;

    static {
        // Material's outlined leaderboard icon (built once and cached by the library).
        ImageVector leaderboard = LeaderboardKt.getLeaderboard(Icons.Outlined.INSTANCE);
        INSTANCE = new ReportDestination("report", 2131886321, leaderboard, AnalyticsEvent.BOTTOM_NAVIGATION_REPORT);
    }

    public ReportDestination(String name, int titleRes, ImageVector icon, AnalyticsEvent event) {
        super(name, titleRes, icon, event);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type, so even a second instance made with the public constructor equals
        // INSTANCE, whatever its fields hold.
        return this == obj || (obj instanceof ReportDestination);
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the type-based equals: every instance is equal, so every instance
        // must share one hash.
        return 1340067709;
    }

    @Override
    public final String toString() {
        return "Report";
    }
}
