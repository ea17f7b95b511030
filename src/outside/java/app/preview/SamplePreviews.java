/*
 * Builds j0.c_2 wrappers for five preview samples in its static initializer: noDataSample, which
 * is kept in sampleComposable, and the push-up, strength, volume and recovery samples.
 */
package app.preview;

public abstract class SamplePreviews {
   public static final j0.c_2 sampleComposable;

   static {
      sampleComposable = new j0.c_2(-1375592926, PreviewSample.noDataSample, false);
      new j0.c_2(-1636729877, PreviewSample.pushUpSample, false);
      new j0.c_2(-264186790, PreviewSample.strengthSample, false);
      new j0.c_2(1290347827, PreviewSample.volumeSample, false);
      new j0.c_2(-1515576658, PreviewSample.recoverySample, false);
   }
}
