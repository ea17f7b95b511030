/*
 * Shared static defaults instance, created once when the class is loaded.
 */
package app.ui;

public abstract class ComposeDefaults {
    public static final X0.z_2 Defaults = new X0.z_2();
}
