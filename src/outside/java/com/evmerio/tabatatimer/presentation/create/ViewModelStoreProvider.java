/*
 * Supplies the activity's ViewModelStore as a no-argument function, read on each invoke, so a lazy
 * view model lookup finds where its instance is kept.
 */
package com.evmerio.tabatatimer.presentation.create;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore>
    implements Function0<ViewModelStore> {

  final ComponentActivity activity;

  public ViewModelStoreProvider(ComponentActivity activity) {
    // Arity zero, as in Function0.
    super(0);
    this.activity = activity;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore store = activity.getViewModelStore();
    return store;
  }
}
