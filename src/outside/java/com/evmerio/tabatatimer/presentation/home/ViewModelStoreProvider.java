/*
 * Supplies, each time c() is called, the store returned by the wrapped activity's k(); it is the
 * store half of the pair that MainActivity's constructor uses for its view model holder.
 */
package com.evmerio.tabatatimer.presentation.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.k0;

import h.t.d.j_2;
import h.t.d.k;

public final class ViewModelStoreProvider extends k<k0> implements h.t.c.a<k0> {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final k0 c() {
        k0 store = activity.k();
        j_2.b(store, "viewModelStore");
        return store;
    }
}
