/*
 * Shows a LabelLambda in Compose for the address found in the EXTRA_URL extra, with no injection
 * setup.
 */
package com.melrelia.tabits.presentation.settings.tv;

import android.os.Bundle;

import app.compose.LabelLambda;

import androidx.activity.ComponentActivity;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TvWebViewActivity extends ComponentActivity {
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    String url = getIntent().getStringExtra("EXTRA_URL");
    // A launch without EXTRA_URL falls back to a fixed default address, so LabelLambda never
    // receives null.
    if (url == null) {
      url = "https://workout-timer.example/tabata";
    }

    ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1743326865, true, new LabelLambda(url, 1)));
  }
}
