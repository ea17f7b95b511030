/*
 * Fallback ripple theme, kept as a shared singleton. It answers with the unspecified colour and
 * picks the light or dark alpha set from that colour's luminance. Each answer is computed inside
 * its own composer group, which is closed before returning.
 */
package app.ripple;

import runtime.Composer;

import graphics.Color;
import graphics.ColorValue;

public final class DefaultRippleTheme implements RippleTheme {
    public static final DefaultRippleTheme DEFAULT = new DefaultRippleTheme();

    @Override // app.ripple.RippleTheme
    public final long defaultColor(Composer composer) {
        composer.startGroup(2042140174);
        long j = ColorValue.Unspecified;
        Color.luminance(j);
        composer.endGroup(false);
        return j;
    }

    @Override // app.ripple.RippleTheme
    public final RippleAlpha rippleAlpha(Composer composer) {
        composer.startGroup(-1629816343);
        // Luminance above 0.5 selects lightAlpha; 0.5 or below selects darkAlpha.
        RippleAlpha rippleAlpha = Color.luminance(ColorValue.Unspecified) > 0.5d ? RippleDefaults.lightAlpha : RippleDefaults.darkAlpha;
        composer.endGroup(false);
        return rippleAlpha;
    }
}
