/*
 * Forwards straight to TvHomeActivity and shows nothing itself.
 */
package com.melrelia.tabits.presentation.splashscreen.tv;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrelia.tabits.presentation.home.tv.TvHomeActivity;

public final class TvSplashScreenActivity extends AppCompatActivity {
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    startActivity(new Intent(this, TvHomeActivity.class));
    // finish takes this activity off the back stack, so Back from home does not return here.
    finish();
  }}
