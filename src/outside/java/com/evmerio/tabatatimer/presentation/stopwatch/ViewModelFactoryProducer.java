/*
 * Kotlin Function0 that StopwatchActivity gives to ViewModelLazy. It supplies the activity's
 * default ViewModelProvider.Factory at the moment the ViewModel is first requested, not when the
 * activity is constructed.
 */
package com.evmerio.tabatatimer.presentation.stopwatch;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * The activity whose factory is returned; this producer keeps a reference to it.
     */
    final ComponentActivity activity;

    public ViewModelFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Throws IllegalStateException if the activity returns a null factory, rather than handing
        // null to ViewModelLazy.
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
