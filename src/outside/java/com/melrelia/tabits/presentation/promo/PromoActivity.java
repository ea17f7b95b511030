package com.melrelia.tabits.presentation.promo;

import viewmodels.ViewModelFactoryProvider;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.os.Bundle;

import app.core2.BaseActivity;

import app.format.FormatStore;

import app.stopwatch.ActivityInjector;

import composehost.ComposeHost;

import componentmanagers.ActivityComponentManager;

import app.loader.Loader;

import systembars.SystemBars;

import composeruntime.ColumnContent;

import lifecycle.ViewModelFactory;

import promoscreen.PromoScreen;

/**
 * Activity that shows the promo screen; the promo type comes from the launching intent's
 * "PROMO_TYPE_EXTRA_KEY" extra.
 */
public final class PromoActivity extends BaseActivity implements Loader {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FormatStore bridge;

  public AnalyticsLogger navigator;

  public PromoActivity() {
    l(new ActivityInjector(this, 22));
  }

  @Override
  public final Object load() {
    return this.getComponentManager().generatedComponent();
  }

  /**
   * Double-checked lazy creation: the volatile field plus the lock make sure only one component
   * manager is ever built, even when several threads call this at once.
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
    // This is the only place super.onCreate runs, so onCreate must call this method first and must
    // not call super itself.
    super.onCreate(bundle);
    boolean hasComponents = this.getApplication() instanceof Loader;
    if (hasComponents) {
      FormatStore store = this.getComponentManager().d();
      this.bridge = store;
      // The callback is attached only when the store reports ready; onDestroy clears it again so
      // the store does not keep pointing at a destroyed activity.
      if (store.isReady()) {
        this.bridge.callback = this.f();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    FormatStore store = this.bridge;
    if (store != null) {
      store.callback = null;
    }

  }

  @Override
  public final void onCreate(Bundle bundle) {
    injectActivity(bundle);
    SystemBars.setLightSystemBars(getWindow(), false);
    // May be null if the intent carries no such extra; PromoScreen receives it unchanged.
    String promoTypeStr = getIntent().getStringExtra("PROMO_TYPE_EXTRA_KEY");
    ComposeHost.setContent(this, (new ColumnContent(-382282365, new PromoScreen(promoTypeStr, this, 1), true)));
  }

  @Override
  public final ViewModelFactory e() {
    return ViewModelFactoryProvider.activityFactory(this, super.e());
  }

  public static final int DEFAULT_VALUE = 0;
  }
