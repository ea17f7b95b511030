/*
 * Creates two composable lambda instances once, at class load, wrapping the HeaderContent and
 * TitleBarContent singletons with tracking off, so every caller shares the same objects.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    public static final ComposableLambda headerContent;
    public static final ComposableLambda bodyContent;

    static {
        headerContent = ComposableLambdaKt.composableLambdaInstance(-175575706, false, HeaderContent.INSTANCE);
        bodyContent = ComposableLambdaKt.composableLambdaInstance(976473181, false, TitleBarContent.INSTANCE);
    }
}
