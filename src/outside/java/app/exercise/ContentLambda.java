package app.exercise;

import base.Unit;

import app.ui.components.AppIcon;

import app.util.AppUtils;

import runtime.Composer;

import functions.Function2;

import resources.StringResources;

/**
 * Composable body shared by two singletons. Arity 0 never draws anything, and any other arity
 * shows the back-arrow icon with a string resource.
 */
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
                // When the low two bits equal 2 and the composer is skipping, nothing has changed,
                // so the group is skipped instead of re-run.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppIcon.show(AppUtils.getArrowBackIcon(), StringResources.getStringResource(2131886151, composer2), null, 0L, composer2, 0, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
