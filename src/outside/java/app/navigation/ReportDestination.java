package app.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.analytics.AnalyticsEvent;

/**
 * Singleton Report tab; equality is by type, so every instance counts as equal.
 */
public final class ReportDestination extends NavDestination {
    public static final ReportDestination INSTANCE;

    static {
        // Outlined leaderboard icon, built once and cached.
        ImageVector leaderboard = E0.c_2.e;
        if (leaderboard == null) {
            // 24 by 24 viewport, so the path coordinates below lie between 0 and 24.
            A0.f_2 builder = new A0.f_2("Outlined.Leaderboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = A0.K_2.a;
            u0.M_2 fill = new u0.M_2(u0.p_2.b);
            A0.h_2 path = new A0.h_2(0);
            path.j(16.0F, 11.0F);
            path.m(3.0F);
            path.f(8.0F);
            path.n(6.0F);
            path.f(2.0F);
            path.n(12.0F);
            path.g(20.0F);
            path.m(11.0F);
            path.f(16.0F);
            // Each close ends one bar of the outline; four bars are drawn in total.
            path.a();
            path.j(10.0F, 5.0F);
            path.g(4.0F);
            path.n(14.0F);
            path.g(-4.0F);
            path.m(5.0F);
            path.a();
            path.j(4.0F, 11.0F);
            path.g(4.0F);
            path.n(8.0F);
            path.f(4.0F);
            path.m(11.0F);
            path.a();
            path.j(20.0F, 19.0F);
            path.g(-4.0F);
            path.n(-6.0F);
            path.g(4.0F);
            path.m(19.0F);
            path.a();
            A0.f_2.a(builder, path.a, fill);
            leaderboard = builder.b();
            // The cache is stored before INSTANCE is built so other users share the same vector.
            E0.c_2.e = leaderboard;
        }
        INSTANCE = new ReportDestination("report", 2131886321, leaderboard, AnalyticsEvent.BOTTOM_NAVIGATION_REPORT);
    }

    public ReportDestination(String name, int titleRes, ImageVector icon, AnalyticsEvent event) {
        super(name, titleRes, icon, event);
    }

    @Override
    public final boolean equals(Object obj) {
        // Type check instead of field comparison, so equality holds for any two Report objects.
        return this == obj || (obj instanceof ReportDestination);
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with the type-only equals.
        return 1340067709;
    }

    @Override
    public final String toString() {
        return "Report";
    }
}
