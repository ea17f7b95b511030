/*
 * Computes a surface color for an elevation inside a composition. In a non-light theme with
 * positive elevation, it blends a translucent overlay over the color; otherwise it returns the
 * color unchanged.
 */
package app.ui;

public final class SurfaceElevation {
    public static final SurfaceElevation Instance = new SurfaceElevation();

    public final long elevatedColor(long color, float elevation, b0.o_2 composer, int i) {
        composer.U(-1687113661);
        ThemeInfo themeInfo = (ThemeInfo) composer.k(ThemeLocals.darkTheme);
        // Float.compare greater than zero excludes zero, negative zero and negative elevations.
        if (Float.compare(elevation, 0) > 0 && !themeInfo.isLight()) {
            // The overlay factor is (ln(elevation + 1) * 4.5 + 2) / 100, which is about 0.051 at
            // elevation 1 and tends to 0.02 as elevation nears 0.
            composer.U(1169017931);
            // overlay alpha grows with the logarithm of the elevation
            color = u0.G_2.m(u0.p_2.b(((((float) Math.log(elevation + 1)) * 4.5f) + 2.0f) / 100.0f, ThemeLocals.resolveColor(color, composer)), color);
            composer.q(false);
        } else {
            composer.U(1169156439);
            composer.q(false);
        }
        composer.q(false);
        return color;
    }
}
