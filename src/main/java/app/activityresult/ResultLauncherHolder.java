/*
 * Immutable pairing of a result callback with its contract; ResultLifecycleObserver stores one per
 * key in the registry's callback map on ON_START.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncherHolder {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ResultLauncherHolder(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
