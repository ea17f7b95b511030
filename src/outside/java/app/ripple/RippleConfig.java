/*
 * Holds one shared AnimationSpec for ripple animations, created once.
 */
package app.ripple;

import animation.AnimationSpec;
import animation.Easing;

public abstract class RippleConfig {
    public static final AnimationSpec defaultConfig = new AnimationSpec(15, Easing.DEFAULT, 2);
}
