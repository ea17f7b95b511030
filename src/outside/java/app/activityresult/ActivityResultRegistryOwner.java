package app.activityresult;

import cydeno.ActivityResultRegistry;

/**
 * Implemented by types that expose the ActivityResultRegistry used to register result launchers.
 */
public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
