/*
 * Holds three static j0.c_2 wrappers, one each around PreviewSample.errorSample,
 * PreviewSample.defaultSample and ButtonContent.INSTANCE.
 */
package app.preview;

public abstract class ChartPreviews {
   public static final j0.c_2 firstComposable = new j0.c_2(-479557926, PreviewSample.errorSample, false);
   public static final j0.c_2 secondComposable = new j0.c_2(25504859, PreviewSample.defaultSample, false);
   public static final j0.c_2 thirdComposable = new j0.c_2(1174446388, ButtonContent.INSTANCE, false);
}
