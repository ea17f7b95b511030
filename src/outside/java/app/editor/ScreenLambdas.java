package app.editor;

import j0.c_2;

 /**
  * Holds the composable lambdas for the editor screens, each wrapped once at class load with a
  * fixed integer key.
  */
 public abstract class ScreenLambdas {
     public final static c_2 hintLambda;
     public final static c_2 titleLambda;
     public final static c_2 dialogLambda;
     public final static c_2 confirmLambda;
     public final static c_2 cancelLambda;

    static {
         // Keys must stay unique and stable per wrapper; reusing one would make two slots share
         // remembered state.
         hintLambda = new c_2(872956606, SlotContent.plainSlot, false);
         titleLambda = new c_2(268165411, HintTextLambda.zeroVariant, false);
         dialogLambda = new c_2(13651212, HintTextLambda.oneVariant, false);
         confirmLambda = new c_2(-1881064971, HintTextLambda.twoVariant, false);
         cancelLambda = new c_2(1814523391, SlotContent.withButtonSlot, false);
    }
}
