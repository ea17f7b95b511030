/*
 * Holds the four values each navigation destination carries, all fixed at construction: a name
 * string, a title string resource id, an icon and an analytics event.
 */
package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.analytics.AnalyticsEvent;

public abstract class NavDestination {
    public final ImageVector icon;
    public final String label;
    public final AnalyticsEvent tab;
    public final int titleRes;

    public NavDestination(String name, int titleRes, ImageVector imageVector, AnalyticsEvent analyticsEvent) {
        this.label = name;
        this.titleRes = titleRes;
        this.icon = imageVector;
        this.tab = analyticsEvent;
    }
}
