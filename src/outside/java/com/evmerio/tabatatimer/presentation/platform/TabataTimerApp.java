/*
 * Application class whose onCreate runs startup steps in a fixed order after super.onCreate. First
 * it calls e.a.b.d.a.d.a.g with the application, then sets up analytics with the app info. Next it
 * records build identifiers as Crashlytics custom keys and initialises MobileAds with
 * AdStatusListener as the callback. Last it configures remote config with XML defaults.
 * analyticsManager must be assigned before onCreate reaches setupAnalytics.
 */
package com.evmerio.tabatatimer.presentation.platform;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evmerio.tabatatimer.R;
import com.evmerio.tabatatimer.common.mapper.ActivityUtils;
import com.evmerio.tabatatimer.core.analytics.AnalyticsManager;

import kotlin.jvm.internal.Intrinsics;

public final class TabataTimerApp extends BaseApplication {
    /**
     * Read by setupAnalytics; if it is still null there, UninitializedPropertyAccessException is
     * thrown.
     */
    public AnalyticsManager analyticsManager;

    private final void initAds() {
        MobileAds.initialize(this, AdStatusListener.INSTANCE);
    }

    private final void setupAnalytics() {
        AnalyticsManager analyticsManager = this.analyticsManager;
        if (analyticsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
            throw null;
        }
        analyticsManager.setup(ActivityUtils.getAppInfo(this));
    }

    private final void setCrashlyticsKeys() {
        // The values are fixed strings, so each crash report from this build carries the same
        // source hash and build time.
        FirebaseCrashlytics.getInstance().setCustomKey("GIT_SHA", "3556cf0");
        FirebaseCrashlytics.getInstance().setCustomKey("BUILD_TIME", "03-19-2021 5:41:15 PM GMT");
    }

    private final void setupRemoteConfig() {
        // Gets the remote config instance through the ktx helpers. It then passes the
        // RemoteConfigDefaultsBlock-based block to o, registers R.xml.remote_config_defaults
        // through p, and finally calls d.
        com.google.firebase.remoteconfig.g_2 config = com.google.firebase.remoteconfig.ktx.a.a(com.google.firebase.ktx.a.a);
        config.o(com.google.firebase.remoteconfig.ktx.a.b(RemoteConfigDefaultsBlock.INSTANCE));
        config.p(R.xml.remote_config_defaults);
        config.d();
    }

    private final void initNoop() {
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        e.a.b.d.a.d.a.g(this);
        initNoop();
        setupAnalytics();
        setCrashlyticsKeys();
        initAds();
        setupRemoteConfig();
    }
}
