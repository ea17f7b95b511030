package app.notification;

import app.alarms.AlarmScheduler;

import app.stats.StatsHelper;

import app.features.FeatureFlags;

/**
 * Bundles the four screen collaborators; analyticsLogger and remoteConfig both have type
 * AlarmScheduler, so swapping the two arguments still compiles.
 */
public final class ScreenDependencies {
    public final StatsHelper settingsStore;
    public final AlarmScheduler analyticsLogger;
    public final AlarmScheduler remoteConfig;
    public final FeatureFlags featureFlags;

    public ScreenDependencies(StatsHelper settingsStore, AlarmScheduler analyticsLogger, AlarmScheduler remoteConfig, FeatureFlags featureFlags) {
        this.settingsStore = settingsStore;
        this.analyticsLogger = analyticsLogger;
        this.remoteConfig = remoteConfig;
        this.featureFlags = featureFlags;
    }
}
