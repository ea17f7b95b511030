package app.exercise;

import base.Unit;

import app.ui.components.AppText;

import runtime.Composer;

import functions.Function2;

import resources.StringResources;

/**
 * Composable text from a string resource formatted with count as its only argument. The count is
 * fixed per instance, so a new count needs a new instance.
 */
public final class ResourceTextLambda implements Function2 {
    public final int count;

    public ResourceTextLambda(int i) {
        this.count = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips re-rendering when the low bits show no change and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = StringResources.stringResource(2131886700, new Object[]{Integer.valueOf(this.count)}, composer);
            AppText.text(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
