/*
 * Immutable holder for four collaborators: one StatsHelper, two AlarmScheduler instances and one
 * StatsFormatter, each set once by the constructor.
 */
package app.notification;

import scheduling.AlarmScheduler;

import stats.StatsHelper;

import app.format.StatsFormatter;

public final class ScreenDependencies {
    public final StatsHelper settingsStore;
    public final AlarmScheduler analyticsLogger;
    public final AlarmScheduler remoteConfig;
    public final StatsFormatter featureFlags;

    /**
     * The second and third parameters share the type AlarmScheduler, so passing them in swapped
     * order still compiles but stores each scheduler in the other field.
     */
    public ScreenDependencies(StatsHelper settingsStore, AlarmScheduler analyticsLogger, AlarmScheduler remoteConfig, StatsFormatter featureFlags) {
        this.settingsStore = settingsStore;
        this.analyticsLogger = analyticsLogger;
        this.remoteConfig = remoteConfig;
        this.featureFlags = featureFlags;
    }
}
