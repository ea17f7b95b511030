/*
 * Static helper that sets an Outline's shape from a Path.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathCompat {
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
