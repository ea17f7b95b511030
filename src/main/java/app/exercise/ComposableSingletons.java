/*
 * Holds four composable lambdas, created once when the class loads. Each wraps a stateless
 * Function2 body, so callers share one instance instead of allocating a new one per composition.
 */
package app.exercise;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaFour;

    static {
        // Each lambda gets its own fixed key; false is the untracked flag, and every body passed
        // here is a shared singleton that captures nothing.
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(337972233, false, ContentLambda.zeroInstance);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(99039720, false, ContentLambda.oneInstance);
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(-10167816, false, ButtonContentLambda.PRIMARY);
        lambdaFour = ComposableLambdaKt.composableLambdaInstance(-1762150495, false, ButtonContentLambda.SECONDARY);
    }
}
