/*
 * Composable body that formats one string resource with the captured count as its only argument
 * and shows the result as plain text, unless the composer allows skipping.
 */
package app.exercise;

import kotlin.Unit;

import app.compose.util.JavaBridge;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

public final class ResourceTextLambda implements Function2 {
    public final int count;

    public ResourceTextLambda(int i) {
        this.count = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the changed mask's low two bits are 2 and the composer is skipping;
        // e.g. mask 2 skips, mask 0 composes.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = StringResources_androidKt.stringResource(2131886700, new Object[]{Integer.valueOf(this.count)}, composer, 0);
            JavaBridge.plainText(stringResource, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
