/*
 * Ripple defaults: a theme composition local and two alpha sets, where each light value is double
 * its dark counterpart.
 */
package app.ripple;

import runtime.CompositionLocal2;

public abstract class RippleDefaults {
    public static final CompositionLocal2 defaultTheme = new CompositionLocal2(DefaultRippleThemeFactory.INSTANCE);
    public static final RippleAlpha lightAlpha = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
    public static final RippleAlpha darkAlpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
}
