package com.melrelia.tabits.presentation.settings.tv;

import dialogs.DialogBuilder;

import aboutscreen.AboutContent;

import viewmodels.ViewModelFactoryProvider;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import j.e_2;

import app.format.FormatStore;

import app.logging.LogTrees;

import app.settings.DismissDialogListener;

import cydeno.ComponentActivity;

import composehost.ComposeHost;

import componentmanagers.ActivityComponentManager;

import app.loader.Loader;

import composeruntime.ColumnContent;

import lifecycle.ViewModelFactory;

import app.stopwatch.ActivityInjector;

/**
 * TV about screen. It can show a version dialog and open links in TvWebViewActivity.
 */
public final class TvAboutActivity extends ComponentActivity implements Loader {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FormatStore bridge;

  public AnalyticsLogger navigator;

  public TvAboutActivity() {
    l(new ActivityInjector(this, 4));
  }

  @Override
  public final Object load() {
    return this.getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking on a volatile field, so concurrent callers share a single component
   * manager.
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
    // super.onCreate runs here rather than in onCreate, so injection must stay the first call in
    // onCreate.
    super.onCreate(bundle);
    boolean hasComponents = this.getApplication() instanceof Loader;
    if (hasComponents) {
      FormatStore store = this.getComponentManager().d();
      this.bridge = store;
      if (store.isReady()) {
        this.bridge.callback = this.f();
      }
    }
  }

  @Override
  public final void onDestroy() {
    // Clearing the callback after teardown keeps the shared store from holding this activity.
    super.onDestroy();
    FormatStore store = this.bridge;
    if (store != null) {
      store.callback = null;
    }

  }

  @Override
  public final void onCreate(Bundle bundle) {
    injectActivity(bundle);
    ComposeHost.setContent(this, (new ColumnContent(-415009815, new AboutContent(this, 1), true)));
  }

  public final void showAboutDialog() {
    e_2 dialog = (new DialogBuilder(this)).create();

    // The version text is two string resources joined by one space.
    String version = this.getString(2131886111) + " " + this.getString(2131886107);

    dialog.setTitle(this.getString(2131886109));
    // The message is written to the dialog's stored field and also to its text view if that view
    // already exists, so it shows whether or not the view has been created yet.
    dialog.f.e = version;
    TextView messageView = dialog.f.t;
    if (messageView != null) {
      messageView.setText(version);
    }

    String label = this.getString(2131886110);
    DismissDialogListener listener = new DismissDialogListener(1);
    // -3 is DialogInterface.BUTTON_NEUTRAL, so the single button sits in the neutral position.
    dialog.f.b(-3, label, listener);
    dialog.show();
  }

  public final void openWebViewScreen(String url) {
    LogTrees.tree.log("openWebViewScreen: ".concat(url));
    Intent intent = new Intent(this, TvWebViewActivity.class);
    // TvWebViewActivity reads this same "EXTRA_URL" key; the two must stay in step.
    intent.putExtra("EXTRA_URL", url);
    this.startActivity(intent);
  }

  @Override
  public final ViewModelFactory e() {
    return ViewModelFactoryProvider.activityFactory(this, super.e());
  }

  public static final int DEFAULT_VALUE = 0;
}
