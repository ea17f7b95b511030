/*
 * Builds five shared composable lambdas once, at class initialisation, each from a fixed key,
 * tracking turned off and an existing block. Three wrap the HintTextLambda variants and two wrap
 * SlotContent slots. ListContent passes hintLambda as the hint slot of its scaffold.
 */
package app.editor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

 public abstract class ScreenLambdas {
     public final static ComposableLambda hintLambda;
     public final static ComposableLambda titleLambda;
     public final static ComposableLambda dialogLambda;
     public final static ComposableLambda confirmLambda;
     public final static ComposableLambda cancelLambda;

    static {
         hintLambda = ComposableLambdaKt.composableLambdaInstance(872956606, false, SlotContent.contentSlot);
         titleLambda = ComposableLambdaKt.composableLambdaInstance(268165411, false, HintTextLambda.zeroVariant);
         dialogLambda = ComposableLambdaKt.composableLambdaInstance(13651212, false, HintTextLambda.oneVariant);
         confirmLambda = ComposableLambdaKt.composableLambdaInstance(-1881064971, false, HintTextLambda.twoVariant);
         cancelLambda = ComposableLambdaKt.composableLambdaInstance(1814523391, false, SlotContent.buttonSlot);
    }
}
