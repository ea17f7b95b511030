/*
 * Starts an activity-result request for one key previously registered with the registry. The key's
 * request code is looked up in keyToRc, the key is recorded in launchedKeys, and the code,
 * contract and input go to registry.b. unregister removes the key from the registry. variant
 * selects a switch branch, but both branches act alike.
 */
package app.activityresult;

import androidx.datastore.preferences.protobuf.l0_2;

import cydeno.ActivityResultRegistry;

import contracts.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ResultLauncher extends l0_2 {
    public final int variant;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract, int variant) {
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    // Both variants launch the same way.
    public final void launch2(Object input) {
        int i = this.variant;
        ActivityResultContract contract = this.contract;
        ActivityResultRegistry registry = this.registry;
        String key = this.key;
        switch (i) {
            case 0:
                // A missing request code means the key has no registration, and the launch ends in
                // the IllegalStateException below.
                LinkedHashMap requestCodes = registry.keyToRc;
                Number requestCode = (Number) requestCodes.get(key);
                if (requestCode != null) {
                    ArrayList launchedKeys = registry.launchedKeys;
                    // The key is recorded before the hand-off and removed again in the catch if
                    // registry.b throws, so a failed launch leaves no entry. Launching the same
                    // key twice records it twice, and that removal drops only the first match.
                    launchedKeys.add(key);
                    try {
                        registry.b(requestCode.intValue(), contract, input);
                        return;
                    } catch (Exception e) {
                        launchedKeys.remove(key);
                        throw e;
                    }
                }
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
            default:
                LinkedHashMap requestCodes2 = registry.keyToRc;
                Number requestCode2 = (Number) requestCodes2.get(key);
                if (requestCode2 != null) {
                    ArrayList launchedKeys2 = registry.launchedKeys;
                    launchedKeys2.add(key);
                    try {
                        registry.b(requestCode2.intValue(), contract, input);
                        return;
                    } catch (Exception e2) {
                        launchedKeys2.remove(key);
                        throw e2;
                    }
                }
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
        }
    }

    /**
     * Delegates to the registry with this launcher's key; the variant makes no difference.
     */
    public void unregister() {
        switch (this.variant) {
            case 0:
                this.registry.unregister(this.key);
                return;
            default:
                this.registry.unregister(this.key);
                return;
        }
    }
}
