/*
 * Two composable bodies behind one Function2 class, chosen by the arity field. Arity 0 emits
 * nothing; any other value draws the auto-mirrored back-arrow icon with a string resource. The two
 * shared instances serve as the bodies for the composable singletons.
 */
package app.exercise;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import app.compose.util.JavaBridge;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

public final class ContentLambda implements Function2 {
    public static final ContentLambda zeroInstance = new ContentLambda(0);
    public static final ContentLambda oneInstance = new ContentLambda(1);
    public final int arity;

    public ContentLambda(int i) {
        this.arity = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the changed mask equal 2 and the composer
                // allows skipping; e.g. mask 6 gives 6 & 3 = 2, while mask 1 gives 1 and always
                // runs the body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // When the skip check fails, the icon is composed with the resolved resource
                    // string as its second argument.
                    JavaBridge.plainIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131886151, composer2, 0), composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
