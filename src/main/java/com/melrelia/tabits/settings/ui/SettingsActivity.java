/*
 * Shows the settings screen in Compose. Unlike its siblings, it keeps no component manager and
 * simply calls super.onCreate before setContent.
 */
package com.melrelia.tabits.settings.ui;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.SettingsRoute;

import base.BaseActivity;

import settingsbase.SettingsScreen;

public final class SettingsActivity extends BaseActivity {
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(849214435, true, new SettingsScreen(this, 1)));
  }

  public static final SettingsRoute defaultSection;

  static {
    // Assigned once, when the class is initialized, and shared by every instance.
    defaultSection = SettingsRoute.Labs;
    }
  }
