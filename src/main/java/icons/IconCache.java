package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons built once on first use by compiled-form code and kept for later frames. */
public final class IconCache {
    /**
     * Null until the first use builds it.
     */
    public static ImageVector arrowForwardIos;

    /**
     * No instances; only the static field is used.
     */
    private IconCache() {
    }
}
