package com.melrelia.tabits.settings.ui;

import android.os.Bundle;

import composehost.ComposeHost;

import composeruntime.ColumnContent;

import settingsbase.BaseSettingsActivity;
import settingsbase.SettingsScreen;
import settingsbase.SettingsSection;

/**
 * Settings screen drawn in Compose on top of the base settings activity.
 */
public final class SettingsActivity extends BaseSettingsActivity {
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ComposeHost.setContent(this, (new ColumnContent(849214435, new SettingsScreen(this, 1), true)));
  }

  /**
   * Section used when none is given; set once in the static initializer.
   */
  public static final SettingsSection defaultSection;

  static {
    defaultSection = SettingsSection.Labs;
    }
  }
