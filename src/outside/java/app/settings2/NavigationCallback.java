/*
 * Zero-argument callback that calls its stored Function1 with a constant chosen by kind. Kind 0
 * passes Boolean false, 1 passes SettingsItemId.AUDIO_SETTINGS, 2 passes Screen.Profile and 3
 * passes CoreSection.secondary. Any other kind passes CoreSection.primary. The result is always
 * Unit.
 */
package app.settings2;

import app.settings.SettingsItemId;

import app.routes.Screen;

import app.core.CoreSection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    /**
     * Nothing here checks that the callback accepts the value type its kind will pass.
     */
    public NavigationCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {
                Boolean value = Boolean.FALSE;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }

            case 1: {
                SettingsItemId itemId = SettingsItemId.AUDIO_SETTINGS;
                this.callback.invoke(itemId);
                return Unit.INSTANCE;
            }

            case 2: {
                Screen screen = Screen.Profile;
                this.callback.invoke(screen);
                return Unit.INSTANCE;
            }

            case 3: {
                CoreSection section = CoreSection.secondary;
                this.callback.invoke(section);
                return Unit.INSTANCE;
            }

            // Reached for 4 and for any value outside 0 to 3, including negatives.
            default: {
                CoreSection section = CoreSection.primary;
                this.callback.invoke(section);
                return Unit.INSTANCE;
            }
        }

    }
}
