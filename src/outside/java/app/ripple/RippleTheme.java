/*
 * Supplies the ripple's default colour and its alpha set, both read through the composer.
 */
package app.ripple;

import runtime.Composer;

public interface RippleTheme {
    long defaultColor(Composer composer);

    RippleAlpha rippleAlpha(Composer composer);
}
