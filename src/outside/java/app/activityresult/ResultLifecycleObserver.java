/*
 * Keeps a key's result callback in step with a LifecycleOwner's events. On ON_START it installs
 * the callback and contract in keyToCallback and delivers whatever result waited for the key.
 * ON_STOP drops only that callback entry, and ON_DESTROY unregisters the key from the registry.
 * Other events are ignored.
 */
package app.activityresult;

import android.os.Bundle;

import app.compat.BundleUtils;

import cydeno.ActivityResultRegistry;

import contracts.ActivityResultContract;

import java.util.LinkedHashMap;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleEventObserver;
import lifecycle.LifecycleOwner;

public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ResultLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override // lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        boolean isStart = LifecycleEvent.ON_START.equals(event);
        String key = this.key;
        ActivityResultRegistry registry = this.registry;
        if (isStart) {
            LinkedHashMap callbacks = registry.keyToCallback;
            ActivityResultCallback callback = this.callback;
            ActivityResultContract contract = this.contract;
            callbacks.put(key, new ResultLauncherHolder(callback, contract));
            // Deliver results that arrived while no callback was registered.
            LinkedHashMap parsedResults = registry.parsedPendingResults;
            // An already-parsed result is removed before the callback runs, so it is handed over
            // once even if the callback throws.
            if (parsedResults.containsKey(key)) {
                Object pending = parsedResults.get(key);
                parsedResults.remove(key);
                callback.onActivityResult(pending);
            }
            Bundle bundle = registry.pendingResults;
            // A raw ActivityResult saved in the Bundle is parsed by the contract from its data and
            // resultCode; both kinds of pending result can be delivered in the same ON_START.
            ActivityResult pendingResult = (ActivityResult) BundleUtils.getParcelable(key, bundle);
            if (pendingResult != null) {
                bundle.remove(key);
                Object result = contract.m(pendingResult.data, pendingResult.resultCode);
                callback.onActivityResult(result);
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP.equals(event)) {
            // The key's registration stays, so only the callback is missing until the next
            // ON_START puts it back.
            registry.keyToCallback.remove(key);
        } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
