package app.settings2;

import j0.c_2;

public abstract class ComposeKeys {
    public static final c_2 compositionKey;

    static {
        SettingsButtonContent instance = SettingsButtonContent.instance;

        // Wraps SettingsButtonContent.instance under a fixed integer key; changing the key number
        // gives this content a different identity.
        compositionKey = new c_2(367817467, instance, false);
    }
}
