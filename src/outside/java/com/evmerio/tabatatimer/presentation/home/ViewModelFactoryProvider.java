/*
 * Supplies, each time c() is called, the factory returned by the wrapped activity's o();
 * MainActivity's constructor pairs it with ViewModelStoreProvider when building its view model
 * holder.
 */
package com.evmerio.tabatatimer.presentation.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.j0;

import h.t.d.j_2;
import h.t.d.k;

public final class ViewModelFactoryProvider extends k<j0.b> implements h.t.c.a<j0.b> {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final j0.b c() {
        j0.b factory = activity.o();
        j_2.b(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
