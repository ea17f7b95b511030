/*
 * Singleton callback that TabataTimerApp passes to MobileAds.initialize. When initialisation
 * completes, it builds "Status updated: " plus the status text and passes it to the a method of
 * j.a.a.d("ADS").
 */
package com.evmerio.tabatatimer.presentation.platform;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdStatusListener implements OnInitializationCompleteListener {
    public static final AdStatusListener INSTANCE = new AdStatusListener();

    AdStatusListener() {
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
        j.a.a.d("ADS").a("Status updated: " + status);
    }
}
