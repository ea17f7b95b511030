/*
 * Kotlin Function0 that StopwatchActivity gives to ViewModelLazy, so the ViewModel is stored in
 * and looked up from that activity's ViewModelStore on first access.
 */
package com.evmerio.tabatatimer.presentation.stopwatch;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    public ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws IllegalStateException if the activity returns a null store, rather than handing
        // null to ViewModelLazy.
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
        return store;
    }
}
