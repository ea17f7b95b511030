/*
 * Composable content for a screen. Unless the composer can skip, it packs the screen's texts and
 * two actions into a ContentLambda2 composable lambda. It then renders that lambda through
 * ComposeHelpers.ScreenScaffold with the stored theme and typography.
 */
package app.ui.content;

import app.compose.util.ComposeHelpers;

import composition.ComposableLambda;
import composition.ComposableLambdas;

import core.Unit;

import functions.Action;
import functions.Function2;

import material.ScreenStyle;

import runtime.Composer;

import ui.ModifierCompanion;

public final class ScaffoldContent implements Function2 {
    public final ModifierCompanion theme;
    public final ScreenStyle typography;
    public final String heading;
    public final String detail;
    public final String description;
    public final Action onAction;
    public final String buttonLabel;
    public final Action onDismiss;

    public ScaffoldContent(ModifierCompanion theme, ScreenStyle typography, String heading, String detail, String description, Action onAction, String buttonLabel, Action onDismiss) {
        this.theme = theme;
        this.typography = typography;
        this.heading = heading;
        this.detail = detail;
        this.description = description;
        this.onAction = onAction;
        this.buttonLabel = buttonLabel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags decide whether to skip. Flags of 6 give 6 & 3 = 2,
        // so a skipping composer reuses its last output; flags of 3 give 3 and always recompose.
        if ((intValue & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            String buttonLabel = this.buttonLabel;
            Action onDismiss = this.onDismiss;
            String heading = this.heading;
            String detail = this.detail;
            String description = this.description;
            Action onAction = this.onAction;
            // The captured values are copied to locals before ContentLambda2 is built from six of
            // them. Theme and typography go to the scaffold directly.
            ComposableLambda composableLambdaInstance = ComposableLambdas.composableLambda(
                    -2125029688, new ContentLambda2(heading, detail, description, onAction, buttonLabel, onDismiss), composer);
            ComposeHelpers.ScreenScaffold(this.theme, null, 0L, this.typography, null, composableLambdaInstance, null, composer, 196608, 214);
        }
        return Unit.INSTANCE;
    }
}
