/*
 * Renders one fixed hint line for use as a Compose content slot. The text comes from a string
 * resource, is padded through JavaBridge.padding, is tinted with the theme's onSurface color at
 * 0.7 alpha and is styled with the theme's body1 typography. Three shared instances differ only in
 * variant. Every branch of invoke, checked one by one, emits the same text with the same styling,
 * so the variant only selects between identical branches.
 */
package app.editor;


import androidx.compose.runtime.Composer;

import androidx.compose.material.MaterialTheme;

import app.compose.util.JavaBridge;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

public final class HintTextLambda implements Function2 {

    /**
     * ScreenLambdas wraps each of these shared instances in its own composable lambda, so they are
     * reused rather than built per call.
     */
    public static final HintTextLambda zeroVariant = new HintTextLambda(0);
    public static final HintTextLambda oneVariant = new HintTextLambda(1);
    public static final HintTextLambda twoVariant = new HintTextLambda(2);

    public final int variant;

    public HintTextLambda(int variant) {
        this.variant = variant;
    }

    @Override public Object invoke(Object param1, Object param2) {
        // Variants 0 and 1 have explicit cases. Variant 2, and any other value, falls through to
        // the block after the switch.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                // This is the usual Compose skip check. When the low two bits of the change mask
                // equal 2 (for example mask 6, since 6 & 3 = 2) and the composer is skipping, the
                // group is skipped and nothing is emitted. Any other mask draws the text.
                if ((changed & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaBridge.text(
                            StringResources_androidKt.stringResource(2131886243, composer, 0),
                            JavaBridge.padding(Modifier.Companion, 4, 0f, 4, 0f),
                            JavaBridge.withAlpha(0.7f, JavaBridge.onSurfaceColor(MaterialTheme.INSTANCE.getColors(composer, 0))),
                            MaterialTheme.INSTANCE.getTypography(composer, 0).getBody1(),
                            composer,
                            48);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaBridge.text(
                            StringResources_androidKt.stringResource(2131886243, composer, 0),
                            JavaBridge.padding(Modifier.Companion, 4, 0f, 4, 0f),
                            JavaBridge.withAlpha(0.7f, JavaBridge.onSurfaceColor(MaterialTheme.INSTANCE.getColors(composer, 0))),
                            MaterialTheme.INSTANCE.getTypography(composer, 0).getBody1(),
                            composer,
                            48);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        {
            // Fallback for variant 2 and unknown values, with the same skip rule and the same text
            // as the cases above.
            Composer composer = (Composer) param1;
            int changed = ((Number) param2).intValue();
            if ((changed & 0x3) == 0x2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                JavaBridge.text(
                            StringResources_androidKt.stringResource(2131886243, composer, 0),
                            JavaBridge.padding(Modifier.Companion, 4, 0f, 4, 0f),
                            JavaBridge.withAlpha(0.7f, JavaBridge.onSurfaceColor(MaterialTheme.INSTANCE.getColors(composer, 0))),
                            MaterialTheme.INSTANCE.getTypography(composer, 0).getBody1(),
                            composer,
                            48);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
