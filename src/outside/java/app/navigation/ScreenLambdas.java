package app.navigation;

/**
 * Holds composable lambdas created once and shared.
 */
public abstract class ScreenLambdas {
    public static final j0.c_2 headerContent;
    public static final j0.c_2 bodyContent;

    static {
        // The keys must stay stable so Compose can keep each group's identity.
        headerContent = new j0.c_2(-175575706, HeaderContent.INSTANCE, false);
        bodyContent = new j0.c_2(976473181, TitleBarContent.INSTANCE, false);
    }
}
