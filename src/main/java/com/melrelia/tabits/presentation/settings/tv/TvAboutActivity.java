/*
 * Hosts the TV about screen in Compose. It also exposes two actions: a neutral-button dialog built
 * from string resources, and opening an address in TvWebViewActivity. Injection follows the same
 * pattern as the other activities here. An ActivityInjector is registered in the constructor, and
 * an ActivityComponentManager is built lazily. Saved-state holders are set up right after
 * super.onCreate and cleared in onDestroy, both only when the Application is a
 * GeneratedComponentManager.
 */
package com.melrelia.tabits.presentation.settings.tv;

import androidx.appcompat.app.AlertDialog;

import aboutscreen.AboutContent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.logging.LogTrees;

import app.settings.DismissDialogListener;

import base.BaseActivity;

import androidx.activity.compose.ComponentActivityKt;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.loader.Loader;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.ViewModelProvider;

import app.stopwatch.ActivityInjector;

public final class TvAboutActivity extends BaseActivity implements Loader {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public AnalyticsLogger analyticsManager;

  public TvAboutActivity() {
    // ComponentActivity fires context-available listeners from inside its onCreate. So this
    // injector runs during the super.onCreate call in injectActivity, before setContent.
    addOnContextAvailableListener(new ActivityInjector(this, 4));
  }

  @Override
  public final Object generatedComponent() {
    return load();
  }

  @Override
  public final Object load() {
    return this.getComponentManager().generatedComponent();
  }

  /**
   * Double-checked creation: a volatile field, plus a second null check under componentLock, so
   * only one manager is ever stored.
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
    boolean hasComponents = this.getApplication() instanceof GeneratedComponentManager;
    if (hasComponents) {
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
    // Runs super.onCreate, and with it the injector and holder setup, before the Compose tree is
    // built.
    injectActivity(bundle);
    ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-415009815, true, new AboutContent(this, 1)));
  }

  public final void showEmailFallback() {
    AlertDialog dialog = (new AlertDialog.Builder(this)).create();

    // The message is the two resource strings joined by one space; for example, "A" and "B" give
    // "A B".
    String version = this.getString(2131886111) + " " + this.getString(2131886107);

    dialog.setTitle(this.getString(2131886109));
    dialog.setMessage(version);

    String label = this.getString(2131886110);
    DismissDialogListener listener = new DismissDialogListener(1);
    // -3 is DialogInterface.BUTTON_NEUTRAL, so the single button sits in the neutral position.
    dialog.setButton(-3, label, listener);
    dialog.show();
  }

  public final void openUrl(String url) {
    // url must not be null, because String.concat throws NullPointerException on a null argument.
    LogTrees.INSTANCE.debug("openWebViewScreen: ".concat(url));
    Intent intent = new Intent(this, TvWebViewActivity.class);
    // This key must match the one TvWebViewActivity reads. If the extra is missing, that activity
    // falls back to its fixed default.
    intent.putExtra("EXTRA_URL", url);
    this.startActivity(intent);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public static final int DEFAULT_VALUE = 0;
}
