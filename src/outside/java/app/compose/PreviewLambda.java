/*
 * Three shared composable content lambdas picked by kind. Kind 0 shows AppUtils' arrow-back icon,
 * with a string resource from StringResources as its second argument, and every other kind shows
 * the literal text Preview! through AppText.Text. Each branch first applies the Compose skip test
 * on the caller's flags.
 */
package app.compose;

import widgets.IconViews;
import widgets.AppText;

import app.util.AppUtils;

import resources.StringResources;

import lang.Unit;

import runtime.Composer;

public final class PreviewLambda implements functions.Function2 {
    /**
     * ComposeSingletons wraps these three instances in ColumnContent.
     */
    public static final PreviewLambda PREVIEW_ZERO = new PreviewLambda(0);
    public static final PreviewLambda PREVIEW_ONE = new PreviewLambda(1);
    public static final PreviewLambda PREVIEW_TWO = new PreviewLambda(2);

    public final int kind;

    public PreviewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ob1, Object ob2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) ob1;
                if ((((Number) ob2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Mask 12, binary 1100, flags the null and 0L at positions 2 and 3 to take
                    // their defaults.
                    IconViews.Icon(AppUtils.getArrowBackIcon(), StringResources.stringResource(2131886151, composer), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }

            case 1 ->  {
                Composer composer = (Composer) ob1;
                if ((((Number) ob2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Mask 131070 has bits 1 to 16 set, so every argument after the string takes
                    // its default; 6 is the changed value.
                    AppText.Text("Preview!", null, 0L,
                        0L, null, 0L,
                        null, 0L, 0,
                        false, 0, 0, null,
                        composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default -> {

                Composer composer = (Composer) ob1;
                if ((((Number) ob2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppText.Text("Preview!", null, 0L,
                            0L, null, 0L,
                            null, 0L, 0,
                            false, 0, 0, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
