package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeKeys {
    public static final ComposableLambda compositionKey;

    static {
        SettingsButtonContent instance = SettingsButtonContent.SNACKBAR_HOST;

        // Wraps SettingsButtonContent.SNACKBAR_HOST under a fixed integer key; changing the key number
        // gives this content a different identity.
        compositionKey = ComposableLambdaKt.composableLambdaInstance(367817467, false, instance);
    }
}
