/*
 * Exposes the ActivityResultRegistry that an implementing object provides.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
