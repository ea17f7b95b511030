package com.melrelia.tabits.presentation.settings.tv;

import android.os.Bundle;

import app.compose.LabelLambda;

import cydeno.ComponentActivity;

import composehost.ComposeHost;

import composeruntime.ColumnContent;

public final class TvWebViewActivity extends ComponentActivity {
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    String url = getIntent().getStringExtra("EXTRA_URL");
    // Falls back to a fixed page when the activity is started without an "EXTRA_URL" extra.
    if (url == null) {
      url = "https://workout-timer.example/tabata";
    }

    ComposeHost.setContent(this, (new ColumnContent(1743326865, new LabelLambda(url, 1), true)));
  }
}
