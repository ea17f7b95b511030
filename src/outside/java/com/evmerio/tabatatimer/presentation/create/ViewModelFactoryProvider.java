/*
 * Supplies the activity's default ViewModel factory as a no-argument function that is fetched only
 * when invoked, so a lazy view model lookup can wait to get it.
 */
package com.evmerio.tabatatimer.presentation.create;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {

  final ComponentActivity activity;

  public ViewModelFactoryProvider(ComponentActivity activity) {
    // Arity zero matches the no-argument invoke of Function0.
    super(0);
    this.activity = activity;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
    return factory;
  }
}
