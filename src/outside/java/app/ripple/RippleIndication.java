/*
 * Indication that builds and remembers the ripple drawer for one component.
 * rememberUpdatedInstance resolves the colour, from its own state or the theme default, together
 * with the theme's alpha. It keeps both in updated states, so a running instance reads new values
 * without being rebuilt. It remembers a RippleIndicationInstance keyed on the interaction source,
 * this indication and the host ViewGroup. A second remembered RippleEffect is then started through
 * LaunchedEffect with the instance and source as keys.
 */
package app.ripple;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.planner.ui.Divider;
import app.tasks.LazyItemScope;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.MutableState;

import functions.Function2;

import units.Dp;

import helpers.NodeUpdater;

import graphics.ColorValue;

import indication.Indication;
import indication.IndicationInstance;

public final class RippleIndication implements Indication {
    public final boolean bounded;
    public final MutableState color;
    /**
     * Handed to the instance, where NaN means the radius is derived from the drawn size.
     */
    public final float radius;

    public RippleIndication(boolean z, float f, MutableState mutableState) {
        this.bounded = z;
        this.radius = f;
        this.color = mutableState;
    }

    @Override // indication.Indication
    public final IndicationInstance rememberUpdatedInstance(LazyItemScope interactionSource, Composer composer) {
        long colorValue;
        composer.startGroup(988743187);
        RippleTheme rippleTheme = (RippleTheme) composer.consume(RippleDefaults.defaultTheme);
        MutableState mutableState = this.color;
        // A colour value other than 16 is used as given; 16 falls back to the theme's default
        // colour.
        if (((ColorValue) mutableState.getValue()).value != 16) {
            // The group is empty, but it keeps the two branches under different group keys.
            composer.startGroup(-303557454);
            composer.endGroup(false);
            colorValue = ((ColorValue) mutableState.getValue()).value;
        } else {
            composer.startGroup(-303499670);
            colorValue = rippleTheme.defaultColor(composer);
            composer.endGroup(false);
        }
        // Wrapping colour and alpha in updated states lets them change without touching the keys
        // that rebuild the instance.
        MutableState rememberUpdatedState = ComposerUtils.rememberUpdatedState(new ColorValue(colorValue), composer);
        MutableState rememberUpdatedState2 = ComposerUtils.rememberUpdatedState(rippleTheme.rippleAlpha(composer), composer);
        composer.startGroup(331259447);
        ViewGroup findViewGroupAncestor = Divider.findViewGroupAncestor((View) composer.consume(AndroidCompositionLocals_androidKt.LocalView));
        // A change in any of the three keys, or no stored value yet, creates a new instance.
        // rememberedValue takes no key, so these lookups depend on staying in this order.
        boolean changed = composer.changed(interactionSource) | composer.changed(this) | composer.changed(findViewGroupAncestor);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerEmpty.Empty) {
            rememberedValue = new RippleIndicationInstance(this.bounded, this.radius, rememberUpdatedState, rememberUpdatedState2, findViewGroupAncestor);
            composer.updateRememberedValue(rememberedValue);
        }
        RippleIndicationInstance rippleIndicationInstance = (RippleIndicationInstance) rememberedValue;
        composer.endGroup(false);
        // changedInstance checks the instance itself, so a rebuilt instance also gets a new
        // RippleEffect.
        boolean changed2 = composer.changed(interactionSource) | composer.changedInstance(rippleIndicationInstance);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == ComposerEmpty.Empty) {
            rememberedValue2 = new RippleEffect(interactionSource, rippleIndicationInstance, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Keyed on the instance and the interaction source, with the remembered RippleEffect as
        // the body.
        ComposerUtils.LaunchedEffect(rippleIndicationInstance, interactionSource, (Function2) rememberedValue2, composer);
        composer.endGroup(false);
        return rippleIndicationInstance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality covers bounded, the radius compared with Dp.equalsDp, and the colour state
        // object; this object is one of the keys passed to composer.changed above.
        return (obj instanceof RippleIndication) && this.bounded == ((RippleIndication) obj).bounded && Dp.equalsDp(this.radius, ((RippleIndication) obj).radius) && this.color.equals(((RippleIndication) obj).color);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; hashFloat mixes
        // in the radius and the colour's hash is added last.
        return this.color.hashCode() + NodeUpdater.hashFloat(this.radius, (this.bounded ? 1231 : 1237) * 31, 31);
    }
}
