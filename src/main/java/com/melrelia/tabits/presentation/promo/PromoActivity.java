/*
 * Shows the promo screen in Compose, passing it this activity and the PROMO_TYPE_EXTRA_KEY string
 * from the launching intent. A Hilt ActivityComponentManager is built lazily and shared by load,
 * generatedComponent and the saved-state hooks. onCreate has to call injectActivity before
 * anything else, because that is where super.onCreate runs. onDestroy then reverses the holder
 * setup that injectActivity performed.
 */
package com.melrelia.tabits.presentation.promo;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.loader.Loader;

import promoscreen.PromoScreen;

public final class PromoActivity extends BaseActivity implements Loader {
  /**
   * Volatile, so the double-checked locking in getComponentManager never hands another thread a
   * manager that is only half built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public AnalyticsLogger analyticsManager;

  // Injection (ActivityInjector kind 22) is added by base.BaseActivity.
  public PromoActivity() {
  }

  @Override
  public final Object load() {
    return this.getComponentManager().generatedComponent();
  }

  /**
   * Delegates to load. Both return the component of the single lazily created manager.
   */
  @Override
  public final Object generatedComponent() {
    return load();
  }

  /**
   * The unlocked null test skips the lock once a manager exists. The second test, under
   * componentLock, stops two racing threads from each creating a manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  public final void injectActivity(Bundle bundle) {
    super.onCreate(bundle);
    // The hooks run only when the Application is itself a GeneratedComponentManager. Otherwise the
    // holders are left alone both here and in onDestroy.
    boolean hasComponents = this.getApplication() instanceof GeneratedComponentManager;
    if (hasComponents) {
      // The holder gets the creation extras only when it has none; onDestroy clears it again so
      // it does not keep pointing at a destroyed activity.
      this.getComponentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (this.getApplication() instanceof GeneratedComponentManager) {
      this.getComponentManager().clearSavedStateHandleHolders();
    }

  }

  @Override
  public final void onCreate(Bundle bundle) {
    injectActivity(bundle);
    // Lets the Compose content draw behind the system bars, so the screen must handle window
    // insets itself.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    // Null when the intent has no such extra. The value is passed on without a check.
    String promoTypeStr = getIntent().getStringExtra("PROMO_TYPE_EXTRA_KEY");
    ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-382282365, true, new PromoScreen(promoTypeStr, this, 1)));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's activity factory, so view models created through this
    // activity can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public static final int DEFAULT_VALUE = 0;
  }
